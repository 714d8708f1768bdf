#!/bin/sh
# Starts the club app under Robolectric from the manifest's launcher intent (with the backend
# stand-in, and the video module's stand-in on the port of the Remote Config default
# miriria_base_url), lets splash route on, prints the screen it reaches and saves a PNG of it
# (target/start-screen.png, or the path given as the first argument).
set -e
cd "$(dirname "$0")/.."
mvn -o -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt -Dmdep.includeScope=test
# The simulated phone is an unrooted one: its PATH (the JVM's) holds no su binary. RootDetector's
# checks run unchanged; on a PATH with su they report the device as rooted and splash stops.
SDK_PORT="$(sed -n '/<key>miriria_base_url</{n;s/.*:\([0-9][0-9]*\)\/.*/\1/p;}' src/main/res/xml/remote_config_defaults.xml)"
JAVA="$(readlink -f "$(command -v java)")"
exec env PATH="$(dirname "$JAVA")" "$JAVA" -Dsdk.server.port="$SDK_PORT" -Drobolectric.offline=true -Drobolectric.usePreinstrumentedJars=false \
    -Drobolectric.dependency.dir="$HOME/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2" \
    -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" com.telvora.start.StartApp "$@"
