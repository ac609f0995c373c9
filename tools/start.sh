#!/usr/bin/env bash
# Starts the app: the store's web API stand-in from stubs/ on 127.0.0.1, then the launcher screen on
# the Robolectric host, pointed at the stand-in (src/test/java/com/teltelin/npro/AppStart.java).
set -e
cd "$(dirname "$0")/.."
PORT=${PORT:-8765}
java -Djava.awt.headless=true stubs/server/StoreApiServer.java "$PORT" &
SERVER=$!
trap 'kill $SERVER' EXIT
until (echo > "/dev/tcp/127.0.0.1/$PORT") 2>/dev/null; do sleep 0.5; done
mvn -B -q test -Dtest=AppStart -Dapi.base="http://127.0.0.1:$PORT/webapi/"
