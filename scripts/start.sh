#!/usr/bin/env bash
# Starts the app on the phone stand-in (stubs/phone) under Robolectric and follows the taps given
# as arguments: bash scripts/start.sh About btCredits
set -euo pipefail
cd "$(dirname "$0")/.."
taps=$(IFS=,; echo "$*")
exec mvn -B -q test -Dtest=PhoneMain -Dsurefire.failIfNoSpecifiedTests=false -Dphone.taps="$taps"
