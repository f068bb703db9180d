#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar: their classes go beside the app's, their res/
# is linked with the app's resources and assets by aapt, which writes R for every package.
set -e
cd "$(dirname "$0")"
mkdir -p target/classes target/generated-sources/r
res=() packages=()
for aar in target/aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "../$(basename "$aar")")
    [ -f "$dir/classes.jar" ] && (cd target/classes && jar xf "../../$dir/classes.jar")
    if [ -d "$dir/res" ] && [ -s "$dir/R.txt" ]; then
        # aapt v1 reads ids only as <item type="id"/>.
        sed -i 's/<id name=/<item type="id" name=/g' "$dir"/res/values/values.xml
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -A src/main/assets \
    -J target/generated-sources/r -F target/doa-anak-muslim-terbaru.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
