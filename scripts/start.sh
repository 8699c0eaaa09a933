#!/bin/bash
# Starts the program: PostgreSQL with the schema and seed (scripts/db.sh), then Jetty on
# http://localhost:8080/s3/login.html.
set -euo pipefail
cd "$(dirname "$0")/.."
scripts/db.sh --keep
exec mvn -B jetty:run
