#!/usr/bin/env bash
# Turns the AARs and jars that Maven copied into $1 into one class folder ($2)
# and a folder ($3) with each AAR's res/ and package, for aapt.
set -euo pipefail
deps=$1; classes=$2; out=$3
rm -rf "$out"; mkdir -p "$classes" "$out/aar"
: > "$out/res-dirs.txt"; : > "$out/packages.txt"
skip=(-x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 'META-INF/versions/*')
for f in "$deps"/*; do
  case "$f" in
    *.aar)
      d="$out/aar/$(basename "$f" .aar)"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
      [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$classes" "${skip[@]}" 2>/dev/null
      for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$classes" "${skip[@]}" 2>/dev/null; done
      if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        # Debian's aapt reads <item type="id"/> but not the short <id/> form.
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
        echo "$d/res" >> "$out/res-dirs.txt"
      fi
      grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2 >> "$out/packages.txt" ;;
    *.jar) unzip -qo "$f" -d "$classes" "${skip[@]}" 2>/dev/null ;;
  esac
done
