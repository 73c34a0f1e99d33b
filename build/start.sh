#!/bin/bash
# Starts the app in Robolectric, its host here: builds, boots the Application and the manifest's
# launcher activity (src/test/java/net/valralor/mornify/StartHost.kt) and saves the screen to
# target/start.png. The screen needs no server from stubs/.
set -e
cd "$(dirname "$0")/.."
mvn -B -q test -Dtest=StartHost -Dsurefire.failIfNoSpecifiedTests=false
