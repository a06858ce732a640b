#!/usr/bin/env bash
# Run by Maven before compiling: unpacks the AARs that target/aars holds, puts their classes in
# target/classes, and runs Debian's aapt over the app's and the AARs' resources. It writes the
# AARs' R classes to target/generated-sources/r and the resource package that Robolectric reads
# to target/resources.ap_. The app's own R.java is the committed one.
set -euo pipefail
root=$(pwd)
out=$root/target
rm -rf "$out/aar" "$out/generated-sources/r"
mkdir -p "$out/aar" "$out/classes" "$out/generated-sources/r"
res=(-S "$root/src/main/res")
packages=()
for aar in "$out"/aars/*.aar; do
    dir=$out/aar/$(basename "$aar" .aar)
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    if [ -f "$dir/classes.jar" ]; then
        (cd "$out/classes" && jar xf "$dir/classes.jar")
    fi
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
    if [ -d "$dir/res" ]; then
        # aapt v1 takes no <id name="x"/>; it takes <item type="id" name="x"/>.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec \
            sed -i -e 's/<id name=/<item type="id" name=/g' -e 's#</id>#</item>#g' {} +
        res+=(-S "$dir/res")
    fi
done
rm -rf "$out/classes/META-INF"
aapt package -f -m --auto-add-overlay \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -M "$root/src/main/AndroidManifest.xml" "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$out/generated-sources/r" -F "$out/resources.ap_"
rm "$out/generated-sources/r/com/ixtara/studentskidomnk/R.java"
