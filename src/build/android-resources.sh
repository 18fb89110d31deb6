#!/usr/bin/env bash
# Run by Maven (generate-sources) from the project root. Unpacks the AARs that copy-dependencies
# put in target/aar (their classes beside the project's) and target/aar-test (beside the tests'),
# then has Debian's aapt build the R classes of the app and of every AAR, and the resource apk
# that Robolectric reads (named in com/android/tools/test_config.properties).
set -euo pipefail
out=target
res=(-S src/main/res)
packages=()
unpack() { # $1: folder of AARs, $2: where their classes go
    for aar in "$1"/*/*.aar; do
        [ -e "$aar" ] || continue
        dir="$out/aar-unpacked/$(basename "$aar" .aar)"
        rm -rf "$dir" && mkdir -p "$dir" "$2"
        unzip -qo "$aar" -d "$dir"
        [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d "$2"
        if [ -d "$dir/res" ]; then
            # aapt v1 takes no <id name="..."/> shorthand.
            find "$dir/res" -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
            res+=(-S "$dir/res")
        fi
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    done
}
unpack "$out/aar" "$out/classes"
unpack "$out/aar-test" "$out/test-classes"
mkdir -p "$out/generated-sources/r" "$out/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" -A src/main/assets \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$out/generated-sources/r" -F "$out/resources.apk"
echo "android_resource_apk=$PWD/$out/resources.apk" > "$out/test-classes/com/android/tools/test_config.properties"
