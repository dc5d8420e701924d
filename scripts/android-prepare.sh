#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved (their classes into the class folders) and runs aapt,
# which makes R for the app and every library with resources, and target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes $T/aars $T/generated-sources/r
read_list() { tr ':' '\n' < "$1" | grep -v '^$' || true; }
main=$(read_list $T/aars-main.txt)
res_args=() packages=()
for aar in $(read_list $T/aars-all.txt); do
  name=$(basename "$aar" .aar)
  dir=$T/aars/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    if grep -qxF "$aar" <<<"$main"; then out=$T/classes; else out=$T/test-classes; fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qqo "$jar" -d "$out" -x 'META-INF/*'
    done
    touch "$dir/.done"
  fi
  if grep -qxF "$aar" <<<"$main" && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
# com.squareup.sdk.reader.api: the SDK tree's R, made from the same resources as the app's.
packages+=(com.squareup.sdk.reader.api)
extra=$(IFS=:; echo "${packages[*]}")
mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_
