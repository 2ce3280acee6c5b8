#!/usr/bin/env bash
# Starts the app on the phone stand-in (stubs/phone) under Robolectric and follows the taps given
# as arguments: bash scripts/start.sh About btCredits
# The USB tool stand-in is plugged in; --no-tool first starts without it.
set -euo pipefail
cd "$(dirname "$0")/.."
tool=true
if [ "${1:-}" = "--no-tool" ]; then tool=false; shift; fi
taps=$(IFS=,; echo "$*")
exec mvn -B -q test -Dtest=PhoneMain -Dsurefire.failIfNoSpecifiedTests=false -Dphone.taps="$taps" -Dphone.tool="$tool"
