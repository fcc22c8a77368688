#!/usr/bin/env bash
# Android build step that Maven has no plugin for here (run by exec-maven-plugin in generate-sources):
# puts the AARs' classes on the class path, adjusts their resources for Debian's aapt 10, and runs aapt
# once to make every R class and the resource apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T="$PWD/target"
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes" "$T/aar" "$T/android" "$T/tmp" \
  "$T/generated-sources/r" "$T/generated-test-resources/com/android/tools"

# Attributes the framework apk knows; newer ones are dropped from library resources.
ATTRS="$T/android/framework-attrs.txt"
[ -s "$ATTRS" ] || aapt dump resources "$FW" \
  | sed -n 's/.*spec resource 0x[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > "$ATTRS"

RES_ARGS=()
PACKAGES=()
unpack() { # $1 = aar, $2 = classes folder
  local name dir
  name=$(basename "$1" .aar)
  dir="$T/aar/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$1" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' -d "$2"
    done
    if [ -d "$dir/res" ]; then
      cp -r "$dir/res" "$dir/res-aapt"
      perl -i -pe '
        BEGIN { open(F, "<", "'"$ATTRS"'"); %ok = map { chomp; ($_, 1) } <F>; }
        if ($ARGV =~ m{/values[^/]*/}) {
          s{<id name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g;
          $_ = "" if /<(attr|item)\s[^>]*name="android:([A-Za-z0-9_]+)"/ && !$ok{$2};
          s{<attr format="[^"]*" name="(android:[^"]*)"}{<attr name="$1"}g;
          s{<attr name="(android:[^"]*)" format="[^"]*"}{<attr name="$1"}g;
        } else {
          s{"\@id/}{"\@+id/}g;
          s{\s+android:([A-Za-z0-9_]+)="[^"]*"}{ $ok{$1} ? $& : "" }ge;
        }' $(find "$dir/res-aapt" -name '*.xml') </dev/null
    fi
  fi
  if [ -d "$dir/res-aapt" ]; then RES_ARGS+=(-S "$dir/res-aapt"); fi
  if [ -s "$dir/R.txt" ]; then
    PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
}
for aar in "$T"/aars/main/*.aar; do unpack "$aar" "$T/classes"; done
for aar in "$T"/aars/test/*.aar; do
  [ -f "$T/aars/main/$(basename "$aar")" ] || unpack "$aar" "$T/test-classes"
done

EXTRA=$(IFS=:; echo "${PACKAGES[*]}")
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FW" \
  -S src/main/res "${RES_ARGS[@]}" -A src/main/assets \
  -J "$T/generated-sources/r" --extra-packages "$EXTRA" \
  -F "$T/android/resources.ap_"
# aapt's javadoc makes the R files huge
find "$T/generated-sources/r" -name R.java -print0 | xargs -0 perl -0 -i -pe 's{/\*\*.*?\*/\s*}{}gs'

PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
cat > "$T/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/android/resources.ap_
android_custom_package=$PKG
PROPS
