#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, compiles and links the app's resources with theirs (aapt2),
# and tells Robolectric where the linked apk is.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aapt2 $T/aar-x $T/assets $T/generated-sources/r
mkdir -p $T/aapt2 $T/aar-x $T/classes $T/test-classes $T/generated-sources/r $T/assets

packages=()
libs=()
unpack() { # aar, classes dir
  local aar=$1 out=$2 name d
  name=$(basename "$aar" .aar)
  d=$T/aar-x/$name
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$out"; fi
  done
  rm -f "$out/META-INF/MANIFEST.MF" "$out/module-info.class"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt2 compile --dir "$d/res" -o "$T/aapt2/$name.zip"
    libs+=(-R "$T/aapt2/$name.zip")
  fi
  if [ -d "$d/res" ] || [ -f "$d/R.txt" ]; then
    local p
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && packages+=("$p")
  fi
}
for a in $T/aar/main/*.aar; do unpack "$a" $T/classes; done
for a in $T/aar/test/*.aar; do [ -f "$T/aar/main/$(basename "$a")" ] || unpack "$a" $T/test-classes; done

aapt2 compile --dir src/main/res -o $T/aapt2/app.zip
cp -r src/main/assets/. $T/assets/
cp stubs/ffmpeg $T/assets/ffmpeg
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml -o $T/resources.ap_ \
  -A $T/assets --auto-add-overlay "${libs[@]}" -R $T/aapt2/app.zip \
  --java $T/generated-sources/r --extra-packages "$extra"

mkdir -p $T/test-classes/com/android/tools
echo "android_resource_apk=$(pwd)/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
