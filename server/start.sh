#!/bin/sh
# Starts PostgreSQL (if none runs on localhost) and parse-server on http://localhost:1337/parse
# in the background; `start.sh stop` stops parse-server and the PostgreSQL cluster it started.
set -e
cd "$(dirname "$0")"
mkdir -p .data
pg() { (cd / && runuser -u postgres -- "$@"); }
up() { node -e "fetch('http://localhost:1337/parse/health').then(r => process.exit(r.ok ? 0 : 1), () => process.exit(1))"; }
if [ "$1" = stop ]; then
    if [ -f .data/server.pid ]; then
        pid=$(cat .data/server.pid); rm .data/server.pid
        kill "$pid" 2>/dev/null && while kill -0 "$pid" 2>/dev/null; do sleep 0.2; done
    fi
    if [ -f .data/pg-started ]; then pg_ctlcluster $(cat .data/pg-started) stop; rm .data/pg-started; fi
    exit 0
fi
if up; then echo "parse-server already running"; exit 0; fi
if ! pg_isready -q -h localhost; then
    pg_lsclusters -h | grep -q . || pg_createcluster "$(ls /usr/lib/postgresql | sort -n | tail -1)" main
    c=$(pg_lsclusters -h | awk 'NR == 1 { print $1, $2 }')
    pg_ctlcluster $c start
    echo "$c" > .data/pg-started
fi
pg psql -qtAc "select 1 from pg_roles where rolname = 'drop'" | grep -q 1 || pg psql -qc "create role drop login password 'drop'"
pg psql -qtAc "select 1 from pg_database where datname = 'drop'" | grep -q 1 || pg createdb -O drop drop
[ -d node_modules ] || npm ci --no-audit --no-fund
(cd .data && exec node ../node_modules/parse-server/bin/parse-server ../config.json > server.log 2>&1) &
echo $! > .data/server.pid
for i in $(seq 120); do
    if up; then echo "parse-server running on http://localhost:1337/parse"; exit 0; fi
    kill -0 $(cat .data/server.pid) 2>/dev/null || break
    sleep 0.5
done
tail -n 30 .data/server.log; exit 1
