#!/usr/bin/env bash
# Makes R.java (the app's and each AAR's) and the resource package with Debian's aapt,
# and tells Robolectric where they are.  Args: unpacked-AAR dir, generated-source dir, target dir, framework-res.apk
set -euo pipefail
aars=$1 gen=$2 target=$3 framework=$4
root=$(cd "$(dirname "$0")/.." && pwd)
res_args=() packages=()
for d in "$aars"/*.d; do
  if [ -d "$d/res" ]; then
    # Debian's aapt reads neither <id name=".."/> nor android:lStar
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i \
      -e 's#<id name=#<item type="id" name=#g' -e '/<attr name="android:lStar"/d' {} +
    res_args+=(-S "$d/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
rm -rf "$gen" && mkdir -p "$gen"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" \
  "${res_args[@]}" -I "$framework" -J "$gen" --extra-packages "$extra" -F "$target/resources.ap_"
# androidx.core reads ColorStateListItem_android_lStar: give it the index of ColorStateListItem_lStar
find "$gen" -name R.java -exec sed -i -E \
  's/^(\s*)public static (final )?int ColorStateListItem_lStar=([0-9]+);/&\n\1public static \2int ColorStateListItem_android_lStar=\3;/' {} +
conf="$target/test-classes/com/android/tools"
mkdir -p "$conf"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.tl.auto.clicker.autoclicker\n' \
  "$root/src/main/AndroidManifest.xml" "$target/resources.ap_" > "$conf/test_config.properties"
