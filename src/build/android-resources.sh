#!/usr/bin/env bash
# Unpacks the support-library AARs, puts their classes into target/classes and runs aapt to make the R classes
# and the resource apk (target/resources.ap_) that Robolectric loads.
# Usage: android-resources.sh BASEDIR TARGET JAVA_HOME AAPT FRAMEWORK_RES_APK
set -euo pipefail
base=$1; target=$2; jhome=$3; aapt=$4; fwres=$5
jar="$jhome/bin/jar"
[ -x "$jar" ] || jar=jar
mkdir -p "$target/aars" "$target/classes" "$target/generated-sources/r" "$target/test-aars"

unpack() { # aar-file dest-dir
  if [ ! -d "$2" ] || [ "$1" -nt "$2" ]; then
    rm -rf "$2"; mkdir -p "$2"
    (cd "$2" && "$jar" xf "$1")
  fi
}

for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  unpack "$aar" "$target/aars/$name"
  stamp="$target/classes/.aar-$name"
  if [ ! -f "$stamp" ]; then
    for cj in "$target/aars/$name/classes.jar" "$target/aars/$name"/libs/*.jar; do
      [ -f "$cj" ] || continue
      (cd "$target/classes" && "$jar" xf "$cj" && rm -rf META-INF)
    done
    touch "$stamp"
  fi
done

if [ -f "$target/test-aar-files/monitor.aar" ]; then
  unpack "$target/test-aar-files/monitor.aar" "$target/test-aars/monitor"
fi

apk="$target/resources.ap_"
manifest="$base/src/main/AndroidManifest.xml"
inputs=("$base/src/main/res" "$manifest" "$target/aar-files")
[ -d "$base/src/main/assets" ] && inputs+=("$base/src/main/assets")
if [ -f "$apk" ] && [ -z "$(find "${inputs[@]}" -newer "$apk" -print -quit)" ]; then
  exit 0
fi

args=(-S "$base/src/main/res")
pkgs=()
for d in "$target"/aars/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "${d}res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(printf "%s\n" "${pkgs[@]}" com.zalbetro.common | sort -u | paste -sd: -)
[ -d "$base/src/main/assets" ] && args+=(-A "$base/src/main/assets")

rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
"$aapt" package -f -m -M "$manifest" "${args[@]}" -I "$fwres" \
  --auto-add-overlay --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$apk"
