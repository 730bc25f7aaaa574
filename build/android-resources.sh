#!/usr/bin/env bash
# Unpacks the AAR dependencies onto the class path and makes R and the resource
# package with Debian's aapt (see README). Usage: android-resources.sh <basedir> <builddir>
set -euo pipefail
base="$1"; out="$2"
fwres=/usr/share/android-framework-res/framework-res.apk
unpack() { # <aar-files dir> <unpacked dir> <classes dir>
    mkdir -p "$2" "$3"
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        name=$(basename "$aar" .aar); dir="$2/$name"
        [ -e "$dir/.done" ] && continue
        rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$3" >/dev/null
        done
        touch "$dir/.done"
    done
}
unpack "$out/aar/main-files" "$out/aar/main" "$out/classes"
unpack "$out/aar/test-files" "$out/aar/test" "$out/test-classes"

args=(); pkgs=()
for dir in "$out"/aar/main/*/; do
    [ -d "$dir/res" ] && args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
done
pkgs+=(com.syvovan.HaiJiang.core)
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${args[@]}" "${assets[@]}" -I "$fwres" \
    -J "$out/generated-sources/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -F "$out/resources.ap_"

mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.syvovan.HaiJiang
PROPS
