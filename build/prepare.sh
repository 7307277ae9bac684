#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/, puts their classes on the class path
# (target/classes, or target/test-classes with "test"), and makes R and the resource package with aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
if [ "${1:-}" = test ]; then
  for aar in $T/test-aars/*/*.aar; do
    mkdir -p $T/test-classes && unzip -oq "$aar" classes.jar -d "${aar%.aar}" && unzip -oq "${aar%.aar}/classes.jar" -d $T/test-classes -x 'META-INF/*'
  done
  exit 0
fi
res=() packages=()
for aar in $T/aars/*/*.aar; do
  dir="${aar%.aar}"
  unzip -oq "$aar" -d "$dir"
  mkdir -p $T/classes && unzip -oq "$dir/classes.jar" -d $T/classes -x 'META-INF/*'
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
done
mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -A src/main/assets \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J $T/generated-sources/r -F $T/app.ap_
