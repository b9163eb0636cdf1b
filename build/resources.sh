#!/usr/bin/env bash
# Unzips the AARs' classes into target/classes, and packs the app's and the AARs' resources with aapt.
set -euo pipefail
target=$1
mkdir -p "$target/classes" "$target/generated-sources/r"
for f in "$target"/aar/*.aar; do
  d="${f%.aar}"
  [ -d "$d" ] && continue
  unzip -qo "$f" -d "$d"
  # aapt (v1) reads <item type="id"> where newer AARs write <id>
  [ -d "$d/res/values" ] && sed -i 's#<id name=\("[^"]*"\)\s*/>#<item type="id" name=\1/>#g' "$d"/res/values/*.xml
done
args=(-S src/main/res)
pkgs=()
for aar in "$target"/aar/*/; do
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$target/classes"
  for jar in "$aar"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes" -x 'META-INF/*'; done
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    args+=(-S "$aar/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done
pkgs+=(com.lansarex.ott.instaplaysdk)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml "${args[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -m -J "$target/generated-sources/r" -F "$target/resources.ap_"
mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<EOT
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.torlator.hellomegha
EOT
