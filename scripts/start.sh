#!/usr/bin/env bash
# Starts the app on the phone stand-in (stubs/phone) under Robolectric and follows the taps given
# as arguments: bash scripts/start.sh About btCredits
# The USB tool stand-in is plugged in; --no-tool first starts without it. --dtcs LIST first gives
# its receiver these trouble codes (six hex digits each, ":status" optional): --dtcs 5A1234,4A1001:08
set -euo pipefail
cd "$(dirname "$0")/.."
tool=true
dtcs=""
while [ $# -gt 0 ]; do
  case "$1" in
    --no-tool) tool=false; shift ;;
    --dtcs) dtcs="$2"; shift 2 ;;
    *) break ;;
  esac
done
taps=$(IFS=,; echo "$*")
exec mvn -B -q test -Dtest=PhoneMain -Dsurefire.failIfNoSpecifiedTests=false -Dphone.taps="$taps" -Dphone.tool="$tool" \
  -Dphone.dtcs="$dtcs"
