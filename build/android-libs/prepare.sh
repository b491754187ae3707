#!/usr/bin/env bash
# Run by Maven (build/android-libs/pom.xml, generate-sources) after the aars are copied into $2/aar:
#  - unpacks each aar beside itself;
#  - unpacks every aar's classes.jar into $2/classes, this module's output, so the app compiles against them;
#  - runs Debian's aapt on src/main/res and the aars' res/ to make R.java for the app and for each library
#    package, and the resource package Robolectric loads;
#  - writes com/android/tools/test_config.properties, which tells Robolectric where those are.
set -euo pipefail
top=$(cd "$1" && pwd) target=$2
framework=/usr/share/android-framework-res/framework-res.apk
classes=$target/classes gen=$target/generated-sources/r
mkdir -p "$classes/com/android/tools" "$gen"
res=() packages=()
for aar in "$target"/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
  [ -f "$dir/classes.jar" ] && (cd "$classes" && jar xf "$dir/classes.jar")
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$package" ] && packages+=("$package")
done
rm -rf "$classes/META-INF"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m -M "$top/src/main/AndroidManifest.xml" -S "$top/src/main/res" "${res[@]}" \
  --auto-add-overlay -I "$framework" -J "$gen" -F "$target/resources.ap_" -A "$top/src/main/assets" \
  --extra-packages "$extra"
cat > "$classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_custom_package=com.elleria.calc
PROPS
