#!/usr/bin/env bash
# The support 28.0.0 AARs named below carry the same resources as their androidx
# successors (core, appcompat, recyclerview) under the same names, some attrs with other
# formats, which aapt refuses. So only the androidx set is compiled, and of the support
# set only what the androidx one lacks (a few drawables, strings, a bool and a colour that
# support code still reads) goes in, from a folder of its own. The support packages keep
# their R (packages.txt), made from the whole table. The AppCompat layouts are then
# androidx's: support activities inflate them through AndroidxNamesViewInflater (stubs),
# named by the style in res/ here.
# $1: the folder that build/android-libs.sh made (res-dirs.txt, packages.txt)
set -euo pipefail
out=$1
drop='/com\.android\.support\.(support-compat|appcompat-v7|recyclerview-v7)-28\.0\.0/res$'
extra="$out/support-extra/res"
rm -rf "$out/support-extra"; mkdir -p "$extra/values"
grep -E "$drop" "$out/res-dirs.txt" > "$out/res-dropped.txt" || true
grep -vE "$drop" "$out/res-dirs.txt" > "$out/res-kept.txt" || true
# every resource name that the kept sets define
while read -r d; do
  find "$d" -type f ! -path '*/values*' | sed -E 's#.*/##; s#\..*##'
  { grep -rhoE '<[a-z-]+ name="[^"]+"' "$d" --include='*.xml' || true; } | sed -E 's/.*name="([^"]+)"/\1/'
done < "$out/res-kept.txt" | sort -u > "$out/res-names.txt"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  while read -r d; do
    find "$d" -type f ! -path '*/values*' | while read -r f; do
      n=$(basename "$f"); n=${n%%.*}
      if ! grep -qxF "$n" "$out/res-names.txt"; then
        rel=${f#"$d"/}; mkdir -p "$extra/$(dirname "$rel")"; cp "$f" "$extra/$rel"
      fi
    done
    { grep -hE '^\s*<(bool|color|string|dimen|integer) name="[^"]+">[^<]*</(bool|color|string|dimen|integer)>\s*$' \
      "$d"/values/*.xml || true; } | while read -r line; do
      n=$(echo "$line" | sed -E 's/.*name="([^"]+)".*/\1/')
      grep -qxF "$n" "$out/res-names.txt" || echo "    $line"
    done
  done < "$out/res-dropped.txt"
  echo '</resources>'
} > "$extra/values/values.xml"
# and this module's own res/ (the style that support activities apply, see it)
{ cat "$out/res-kept.txt"; echo "$extra"; echo "$(cd "$(dirname "$0")" && pwd)/res"; } > "$out/res-dirs.txt"
