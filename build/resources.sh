#!/usr/bin/env bash
# Android step of the Maven build (generate-sources): puts the AARs' classes on the class paths and
# compiles the project's resources with the AARs' into one table with Debian's aapt, giving the R classes
# and the resource apk that Robolectric reads.
#   $1 target directory   $2 framework-res.apk
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
work=$target/android
gen=$target/generated-sources/r
aidlgen=$target/generated-sources/aidl

stamp=$( { cat "$target/aar-main.txt" "$target/aar-all.txt"; cat "$0";
           find "$base/src/main/res" "$base/src/main/assets" "$base/src/main/aidl" "$base/stubs" "$base/src/main/AndroidManifest.xml" -type f -print0 2>/dev/null \
             | sort -z | xargs -0 md5sum || true; } | md5sum | cut -d' ' -f1)
if [ -f "$work/stamp" ] && [ "$(cat "$work/stamp")" = "$stamp" ] && [ -d "$target/classes/androidx" ]; then
  echo "android resources up to date"; exit 0
fi
rm -rf "$work" "$gen" "$aidlgen"
mkdir -p "$work/res" "$gen" "$aidlgen" "$target/classes" "$target/test-classes"

# AIDL interfaces: the project's own (src/main/aidl) and those of outside apps (stubs)
find "$base/src/main/aidl" "$base/stubs" -name '*.aidl' -print0 2>/dev/null \
  | xargs -0 -r aidl --lang=java -I"$base/src/main/aidl" -I"$base/stubs" -o "$aidlgen"

# a ':'-separated list, one path a line (the last entry has no newline)
list() { tr ':' '\n' < "$1"; echo; }

unpack_classes() { # aar, destination
  local tmp=$work/jar; rm -rf "$tmp"; mkdir -p "$tmp"
  unzip -qo "$1" 'classes.jar' 'libs/*' -d "$tmp" 2>/dev/null || true
  for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qqo "$jar" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' -d "$2" 2>/dev/null || [ $? -eq 11 ]
  done
  return 0
}

packages=com.prireria.uilibrary:com.prireria.persistentstorage
sources=(-S "$base/src/main/res")
n=0
while read -r aar; do
  [ -n "$aar" ] || continue
  unpack_classes "$aar" "$target/classes"
  n=$((n + 1))
  pkg=$(unzip -p "$aar" AndroidManifest.xml | grep -o 'package="[^"]*"' | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && packages=$packages:$pkg
  if unzip -l "$aar" 'res/*' >/dev/null 2>&1; then
    dir=$work/res/$n
    mkdir -p "$dir"
    unzip -qo "$aar" 'res/*' -d "$dir"
    # aapt 1 fixes: <id name/> items, format on redeclared android: attrs, @id/ outside values
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' \
      -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' \
      -e 's/<attr format="[^"]*" \(name="android:[^"]*"\)/<attr \1/g' {} +
    find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
    sources+=(-S "$dir/res")
  fi
done < <(list "$target/aar-main.txt")

# AARs that only the tests bring (androidx.test:monitor...)
while read -r aar; do
  [ -n "$aar" ] || continue
  grep -qF "$aar" "$target/aar-main.txt" || unpack_classes "$aar" "$target/test-classes"
done < <(list "$target/aar-all.txt")

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  "${sources[@]}" "${assets[@]}" --extra-packages "$packages" -J "$gen" -F "$target/resources.ap_"

# keep R small: no comments
find "$gen" -name R.java -exec sed -i -e '/^ *\/\*\*/,/\*\//d' -e '/^ *\/\*/,/\*\//d' {} +
# first-commit files stand for these nested classes: R$style (launcher) and R$string (appcompat)
strip_nested() { sed -i "/^    public static final class $2 {/,/^    }/d" "$gen/$1/R.java"; }
strip_nested com/prireria/launcher style
strip_nested androidx/appcompat string

mkdir -p "$target/test-classes/com/android/tools"
{
  echo "android_resource_apk=$target/resources.ap_"
  echo "android_merged_manifest=$base/src/main/AndroidManifest.xml"
  echo "android_merged_assets=$base/src/main/assets"
  echo "android_custom_package=com.prireria.launcher"
} > "$target/test-classes/com/android/tools/test_config.properties"
echo "$stamp" > "$work/stamp"
