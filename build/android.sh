#!/usr/bin/env bash
# Android part of the build, run by Maven at generate-sources after maven-dependency-plugin has
# copied each AAR into target/aar: unpacks them, puts their classes into target/classes, hands
# its res (with the two text fixes Debian's aapt v1 needs) to aapt, which makes R for the app and
# for every library package and the resource package, and tells Robolectric where that package is.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res=()
pkgs=()
for a in "$t"/aar/*.aar; do
  n=$(basename "$a" .aar)
  d=$t/aar/$n/
  rm -rf "$d"
  unzip -qo "$a" -d "$d"
  for j in "$d"classes.jar "$d"libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$t/classes"; fi
  done
  if [ -d "$d"res ] && [ -n "$(ls -A "$d"res)" ]; then
    r=$t/aar-res/$n
    rm -rf "$r"
    mkdir -p "$t/aar-res"
    cp -r "$d"res "$r"
    # aapt v1 knows no <id name="x"/> and no forward @id/ reference; constraintlayout 1.1.3 has
    # no barrierMargin (material's time picker names it).
    grep -rlE '<id name=' "$r" | xargs -r sed -i -E 's#<id name="([^"]*)"[^/]*/>#<item type="id" name="\1"/>#g' || true
    find "$r" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' -e 's#app:barrierMargin="[^"]*"##' {} +
    res+=(-S "$r")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)
    pkgs+=("$p")
  fi
done
assets=()
if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.belnovel.audio
PROPS
