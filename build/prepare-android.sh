#!/usr/bin/env bash
# Turns the support library AARs into a class path and the app's resources into R, as the
# Android build would: each AAR is unzipped into target/aar/<name>, its classes are unzipped
# onto the class path (target/classes; test-only AARs onto target/test-classes), Debian's aapt
# makes R for the app and each library package, and Robolectric is told where the resources are.
# The app's native library is built for this machine with gcc into target/native.
set -euo pipefail
base=$1
target=$base/target
framework_res=${2:-/usr/share/android-framework-res/framework-res.apk}
java_home=${3:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
manifest=$base/src/main/AndroidManifest.xml

mkdir -p "$target/native" "$target/aar" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
res_dirs=(-S "$base/src/main/res")
packages=()
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$target/aar/$name
    [ -d "$dir" ] || unzip -q -o "$aar" -d "$dir"
    classes=$target/classes
    case $name in androidx.test.*) classes=$target/test-classes ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$classes"; fi
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_dirs+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay -M "$manifest" "${res_dirs[@]}" -I "$framework_res" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$extra"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$manifest
android_custom_package=com.dradetor.eunkecity4driver
PROPS

gcc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" \
    -o "$target/native/libdradetor.so" "$base/src/main/c/dradetor.c" -lcrypto
