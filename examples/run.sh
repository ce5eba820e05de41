#!/usr/bin/env bash
# Builds tApi, starts the terminal's stand-in from stubs/, runs examples/TerminalExample.java
# against it, and stops the stand-in.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
coproc STANDIN { exec java stubs/TerminalStandIn.java 0; }
trap 'kill $STANDIN_PID' EXIT
read -r line <&"${STANDIN[0]}"
echo "$line"
java -cp "target/classes:$(cat target/classpath.txt)" examples/TerminalExample.java 127.0.0.1 "${line##*:}"
