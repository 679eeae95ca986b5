#!/usr/bin/env bash
# Compiles an app module's res/ with its libraries' res/ through Debian's aapt:
# R classes (the app's package and each library's) and the resource package
# that Robolectric reads through com/android/tools/test_config.properties.
# $1 module folder, $2 libraries folder (from android-libs.sh), $3 output folder
set -euo pipefail
mod=$(cd "$1" && pwd); libs=$2; out=$3
main="$mod/src/main"
own=$(grep -o 'package="[^"]*"' "$main/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
mkdir -p "$out/r" "$out/test-config/com/android/tools"
args=(-S "$main/res")
while read -r r; do args+=(-S "$r"); done < "$libs/res-dirs.txt"
if [ -d "$main/assets" ]; then args+=(-A "$main/assets"); fi
extra=$( (sort -u "$libs/packages.txt"; cat "$mod/extra-packages.txt" 2>/dev/null || true) | grep -vx "$own" | grep . | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$main/AndroidManifest.xml" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/r" -F "$out/resources.ap_" ${extra:+--extra-packages "$extra"}
cat > "$out/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$main/AndroidManifest.xml
android_merged_resources=$main/res
android_merged_assets=$main/assets
android_resource_apk=$out/resources.ap_
android_custom_package=$own
PROPS
