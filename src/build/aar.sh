#!/usr/bin/env bash
# Android build step for a plain Maven project, run by exec-maven-plugin in generate-sources,
# after maven-dependency-plugin has copied every AAR dependency to target/aar/main/*.aar
# (compile/runtime scope) and target/aar/test/*.aar (test scope). It
#  1. unpacks each AAR next to itself and rewrites the few resource forms that aapt2
#     accepts and Debian's old aapt (Android 10) does not;
#  2. copies each AAR's classes (classes.jar, libs/*.jar) into target/classes
#     (test AARs into target/test-classes), so javac and surefire see them;
#  3. runs aapt over src/main/res plus every AAR's res/ and assets/, writing R.java with
#     final ids for the app package and for every AAR package to target/generated-sources/r,
#     and target/android/resources.ap_ + target/android/AndroidManifest.xml, which
#     Robolectric loads;
#  4. names those two files in target/test-classes/com/android/tools/test_config.properties.
# Usage: aar.sh <basedir> <build directory>
set -euo pipefail
basedir=$1
target=$2
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework not found: apt-get install android-framework-res" >&2; exit 1; }

fix_res() { # $1 = unpacked AAR
  [ -d "$1/res" ] || return 0
  # <id name="x"/> -> <item type="id" name="x"/>; no format on a redeclared android: attr
  find "$1/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -E -i \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
  # aapt cannot resolve @id/x used before the @+id/x that defines it: declare those ids up front
  local ids
  ids=$(comm -23 \
    <(grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$1/res" --include='*.xml' | cut -d/ -f2 | sort -u) \
    <(grep -rhoE 'type="id" name="[^"]*"|name="[^"]*" type="id"' "$1/res" --include='*.xml' \
        | grep -oE 'name="[^"]*"' | cut -d'"' -f2 | sort -u))
  if [ -n "$ids" ]; then
    mkdir -p "$1/res/values"
    { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
      for id in $ids; do echo "  <item type=\"id\" name=\"$id\"/>"; done
      echo '</resources>'; } > "$1/res/values/aapt-ids.xml"
  fi
}

unpack() { # $1 = folder holding the copied .aar files
  for f in "$1"/*.aar; do
    [ -f "$f" ] || continue
    d=${f%.aar}
    if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
      rm -rf "$d" && mkdir -p "$d" && unzip -qo "$f" -d "$d"
      fix_res "$d"
      touch "$d"
    fi
  done
}

copy_classes() { # $1 = folder holding the .aar files, $2 = class output folder
  mkdir -p "$2"
  for f in "$1"/*.aar; do
    [ -f "$f" ] || continue
    for jar in "${f%.aar}/classes.jar" "${f%.aar}"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
    done
  done
}

unpack "$target/aar/main"
unpack "$target/aar/test"
copy_classes "$target/aar/main" "$target/classes"
copy_classes "$target/aar/test" "$target/test-classes"

# app resources first: the first -S wins when two folders define the same resource
res_args=(-S "$basedir/src/main/res")
[ -d "$basedir/stubs/res" ] && res_args+=(-S "$basedir/stubs/res")
asset_args=()
[ -d "$basedir/src/main/assets" ] && asset_args+=(-A "$basedir/src/main/assets")
packages=()
for f in "$target"/aar/main/*.aar; do
  [ -f "$f" ] || continue
  d=${f%.aar}
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  [ -d "$d/assets" ] && asset_args+=(-A "$d/assets")
  packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
[ -d "$basedir/stubs/res" ] && packages+=(com.wman.sheep)
extra=$(printf '%s\n' "${packages[@]}" | grep . | sort -u | paste -sd: -)

mkdir -p "$target/generated-sources/r" "$target/android/framework-extra/res/values"
# The manifest that aapt and Robolectric read: aapt rejects Gradle placeholders, so fill in ${applicationId}
app_pkg=$(grep -o 'package="[^"]*"' "$basedir/src/main/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
sed "s/\${applicationId}/$app_pkg/g" "$basedir/src/main/AndroidManifest.xml" > "$target/android/AndroidManifest.xml"

# Debian's framework-res is API 29. androidx.core >= 1.7 declares android:lStar (API 31):
# a tiny extra "android" package gives aapt that attribute under its real public id
# (android.R.attr.lStar = 0x01010647), which Robolectric's SDK 35 framework resolves at run time.
cat > "$target/android/framework-extra/AndroidManifest.xml" <<'XML'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
XML
cat > "$target/android/framework-extra/res/values/public.xml" <<'XML'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
aapt package -f -x -M "$target/android/framework-extra/AndroidManifest.xml" \
  -S "$target/android/framework-extra/res" -F "$target/android/framework-extra.apk"

# the "ResourceType W ... entryCount" lines come from the two framework packages and are harmless
aapt package -f -m --auto-add-overlay \
  -M "$target/android/AndroidManifest.xml" \
  "${res_args[@]}" "${asset_args[@]}" \
  -I "$framework" -I "$target/android/framework-extra.apk" \
  -J "$target/generated-sources/r" \
  ${extra:+--extra-packages "$extra"} \
  -F "$target/android/resources.ap_" 2>&1 | { grep -v '^ResourceType W' || true; }
# Robolectric (RobolectricTestRunner / DefaultManifestFactory) reads this from the test class path
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$target/android/AndroidManifest.xml
android_resource_apk=$target/android/resources.ap_
android_custom_package=$app_pkg
PROPS
echo "aapt: R.java for $app_pkg and $(printf '%s' "$extra" | tr ':' '\n' | grep -c .) library packages," \
     "$(( ${#res_args[@]} / 2 )) res folders -> $target/android/resources.ap_"
