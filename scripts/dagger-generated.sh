#!/usr/bin/env bash
# After kapt: Dagger has written again the generated files checked in under src/main/java (target/dagger-sources,
# scripts/main-sources.sh); those are the ones compiled, so the processor's copies go.
set -euo pipefail
cd "$(dirname "$0")/.."
gen=target/generated-sources/kapt/compile
[ -d $gen ] || exit 0
(cd target/dagger-sources && find . -name '*.java' | sed 's:^\./::') | while read -r f; do
  rm -f "$gen/$f"
done
