#!/bin/bash
# Starts the program: PostgreSQL with the schema and seed (scripts/db.sh), the stand-ins of the
# outside servers that the seed's settings point at (stubs/, cz.dalrotia.stubs.OutsideServers: mail
# on localhost:25, LDAP on localhost:10389, the SAP ticket service on localhost:8090), then Jetty on
# http://localhost:8080/s3/login.html. The stand-ins stop when Jetty stops. Arguments go to both
# Maven runs (e.g. -Djetty.port=8081).
set -euo pipefail
cd "$(dirname "$0")/.."
scripts/db.sh --keep
log=$(mktemp)
mvn -B -q compile org.codehaus.mojo:exec-maven-plugin:3.1.0:java -Dexec.mainClass=cz.dalrotia.stubs.OutsideServers \
    -Dexec.classpathScope=test "$@" >"$log" 2>&1 &
stubs=$!
trap 'kill $stubs 2>/dev/null; rm -f "$log"' EXIT
until grep -q "^Outside servers up" "$log"; do
    if ! kill -0 $stubs 2>/dev/null; then cat "$log"; echo "The stand-ins did not start." >&2; exit 1; fi
    sleep 1
done
grep -v "^log4j:" "$log"
mvn -B jetty:run "$@"
