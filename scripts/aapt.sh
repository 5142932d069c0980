#!/bin/bash
# Build step (run by Maven in generate-sources): unpacks the AARs that Maven copied to target/aars, puts their classes
# in target/classes (Maven puts no AAR on a class path), links the app's and the AARs' resources with Debian's aapt
# into R.java (the app's and each library's R) and a resource package, and tells Robolectric where they are.
set -e
T="$1"
B="$(cd "$(dirname "$0")/.." && pwd)"
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
RES=()
PKGS=(com.aspsine.swipetoloadlayout)
for a in "$T"/aars/*.aar; do
    d="$T/aar/$(basename "$a" .aar)"
    if [ ! -f "$d/AndroidManifest.xml" ]; then
        rm -rf "$d" && mkdir -p "$d" && unzip -q -o "$a" -d "$d"
        (cd "$T/classes" && unzip -q -o "$d/classes.jar" -x 'META-INF/*')
    fi
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES+=(-S "$d/res"); fi
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
# AARs that only the tests use (Robolectric's androidx.test parts) go to target/test-aar-classes.
for a in "$T"/test-aars/*.aar; do
    if [ ! -f "$T/aars/$(basename "$a")" ] && [ ! -d "$T/aar/test-$(basename "$a" .aar)" ]; then
        d="$T/aar/test-$(basename "$a" .aar)"
        mkdir -p "$d" "$T/test-aar-classes" && unzip -q -o "$a" -d "$d"
        (cd "$T/test-aar-classes" && unzip -q -o "$d/classes.jar" -x 'META-INF/*')
    fi
done
rm -rf "$T/generated-sources/r"/*
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${RES[@]}" \
    -A "$B/src/main/assets" -I "$FW" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${PKGS[*]}")"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_assets=$B/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.ralnolio
PROPS
