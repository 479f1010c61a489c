#!/usr/bin/env bash
# Starts the app under Robolectric: builds, launches the manifest's LAUNCHER activity and saves a PNG of
# its window. Usage: ./run-app.sh [png path]   (default shot.png)
set -euo pipefail
cd "$(dirname "$0")"
exec mvn -B -q test -Dtest=LaunchAppTest -Dsurefire.failIfNoSpecifiedTests=false -Dapp.shot="$(realpath -m "${1:-shot.png}")"
