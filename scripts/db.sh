#!/bin/bash
# Installs PostgreSQL from Debian's packages when it is missing, starts it, and creates the
# database s3 (user s3, password s3, as in src/main/resources/db.properties) from
# src/main/resources/db/schema.sql and seed.sql anew; with --keep an existing one stays.
set -euo pipefail
cd "$(dirname "$0")/.."
# fonts of the PDF prints (setting reports.font.path)
scripts/fonts.sh
if ! ls /usr/lib/postgresql/*/bin/postgres >/dev/null 2>&1; then
    apt-get update && apt-get install -y postgresql
fi
if ! pg_lsclusters -h | grep -q online; then
    cluster=$(pg_lsclusters -h | head -n 1)
    if [ -z "$cluster" ]; then
        pg_createcluster "$(ls /usr/lib/postgresql | sort -n | tail -n 1)" main
        cluster=$(pg_lsclusters -h | head -n 1)
    fi
    pg_ctlcluster $(echo "$cluster" | awk '{print $1, $2}') start
fi
as_pg() { su postgres -c "$*"; }
if [ "${1:-}" = "--keep" ] && as_pg "psql -lqt" | cut -d'|' -f1 | grep -qw s3; then
    echo "database s3 is there"
    exit 0
fi
as_pg "psql -q -v ON_ERROR_STOP=1" <<'SQL'
DROP DATABASE IF EXISTS s3;
DO $$ BEGIN
  IF NOT EXISTS (SELECT 1 FROM pg_roles WHERE rolname = 's3') THEN CREATE ROLE s3 LOGIN PASSWORD 's3'; END IF;
END $$;
CREATE DATABASE s3 OWNER s3 ENCODING 'UTF8' TEMPLATE template0;
SQL
export PGPASSWORD=s3
for f in schema seed; do
    psql -q -v ON_ERROR_STOP=1 -h localhost -U s3 -d s3 -f src/main/resources/db/$f.sql
done
echo "database s3 loaded"
