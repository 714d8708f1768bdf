#!/bin/sh
# Starts the club app under Robolectric from the manifest's launcher intent (with the backend
# stand-in), lets splash route on, prints the screen it reaches and saves a PNG of it
# (target/start-screen.png, or the path given as the first argument).
set -e
cd "$(dirname "$0")/.."
mvn -o -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt -Dmdep.includeScope=test
# The simulated phone is an unrooted one: its PATH (the JVM's) holds no su binary. RootDetector's
# checks run unchanged; on a PATH with su they report the device as rooted and splash stops.
JAVA="$(readlink -f "$(command -v java)")"
exec env PATH="$(dirname "$JAVA")" "$JAVA" -Drobolectric.offline=true -Drobolectric.usePreinstrumentedJars=false \
    -Drobolectric.dependency.dir="$HOME/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2" \
    -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" com.telvora.start.StartApp "$@"
