#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (their classes.jar onto the class path: the test libraries'
# into the test classes), then links the resources with Debian's aapt: R for the libraries into
# generated sources (the app keeps its own R.java), and the resource package Robolectric loads.
set -eu
target=$1 classes=$2 testClasses=$3
top=$(cd "$(dirname "$0")/.." && pwd)
out="$target/generated-sources/r"
mkdir -p "$out" "$classes" "$testClasses"
libres=()
for aar in "$target"/aar/*.aar; do
  d="${aar%.aar}"
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && (cd "$d" && jar xf "$aar")
    case "${d##*/}" in
      monitor-*|espresso-*) dest="$testClasses" ;;
      *) dest="$classes" ;;
    esac
    [ -f "$d/classes.jar" ] && (cd "$dest" && jar xf "$d/classes.jar")
  fi
  [ -d "$d/res" ] && libres+=(-S "$d/res")
done
aapt package -f -m --auto-add-overlay \
  -M "$top/src/main/AndroidManifest.xml" -S "$top/src/main/res" "${libres[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out" --custom-package androidx.appcompat \
  --extra-packages androidx.core:androidx.drawerlayout:androidx.appcompat.resources \
  -F "$target/resources.ap_"
