#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aar (classes into target/classes, assets merged,
# res folders collected) and makes R with Debian's aapt into target/generated-sources/r.
set -euo pipefail
cd "$(dirname "$0")"
T=target
rm -rf "$T/aar-x" "$T/assets" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/assets" "$T/classes" "$T/test-aar-classes" "$T/generated-sources/r"
res_args=()
packages=()
unpack() { # $1 aar, $2 classes dir
    local d="$T/aar-x/$(basename "$1" .aar)"
    mkdir -p "$d"
    unzip -qo "$1" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$2"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
    [ -d "$d/assets" ] && cp -r "$d/assets/." "$T/assets/"
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        res_args+=(-S "$d/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
}
for a in "$T"/aar/*.aar; do unpack "$a" "$T/classes"; done
for a in "$T"/test-aar/*.aar; do
    [ -f "$T/aar/$(basename "$a")" ] || unpack "$a" "$T/test-aar-classes"
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -A "$T/assets" -I /usr/share/android-framework-res/framework-res.apk \
    -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/resources.ap_"
