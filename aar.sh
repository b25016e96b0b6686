#!/usr/bin/env bash
# Called by pom.xml: unpacks each AAR that maven-dependency-plugin copied (Maven puts no AAR on a
# class path), puts its classes on the main class path (those of target/test-aar on the test one)
# and links its resources with src/main/res by Debian's aapt into target/app.apk and the R classes
# of each package.
set -e
cd "$(dirname "$0")/target"
res=(-S ../src/main/res)
pkgs=()
for aar in aar/*.aar test-aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -q "$aar" -d "$dir"
    if [ "${aar%%/*}" = test-aar ]; then
        unzip -qo "$dir/classes.jar" -d test-classes
        continue
    fi
    unzip -qo "$dir/classes.jar" -d classes
    [ -d "$dir/res" ] || continue
    # aapt reads no <id> tag in values.xml.
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's#<id name=#<item type="id" name=#g' {} +
    res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
    -J generated-sources/r -F app.apk
