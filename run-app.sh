#!/usr/bin/env bash
# Starts the app for a person: the test server (stubs/server) on 127.0.0.1:8099 and the launcher
# under Robolectric. It prints the screen's visible texts and the dialogs over it, saves
# target/screenshots/app.png, then reads commands (the README lists them): a view's text taps it.
#   ./run-app.sh
#   printf 'type et_phone 13800000001\ntype et_password 123456\n登录\nquit\n' | ./run-app.sh
# (Plain java rather than exec:java so that stdin reaches the app.)
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B test-compile dependency:build-classpath \
  -Dmdep.includeScope=test -Dmdep.outputFile=target/test-classpath.txt </dev/null # stdin is for the app
exec java --add-opens=java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -Dserver.port="${SERVER_PORT:-8099}" \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" \
  com.telnolio.glycuresisserviceclient.RunApp
