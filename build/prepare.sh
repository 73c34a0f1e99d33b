#!/bin/bash
# Copies src/main/java and stubs/java less the pom's excludes into target/src, unzips each AAR's
# classes into target/classes and links all resources with aapt2 into target/resources.ap_,
# writing R.java for the app and for every library package.
set -e
t=target excludes="$1"
rm -rf $t/src && mkdir -p $t/src $t/res $t/generated-sources/r
cp -r src/main/java/. stubs/java/. $t/src/
for f in $excludes; do rm -rf "$t/src/$f"; done
libs=() pkgs=()
for a in $t/aar/*.aar; do
  d=${a%.aar}
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$a" -d "$d"
    [ -d "$d/res" ] && aapt2 compile --dir "$d/res" -o "$d.flat.zip"
  fi
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes
  [ -f "$d.flat.zip" ] && libs+=(-R "$d.flat.zip")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
aapt2 compile --dir src/main/res -o $t/res/app.flat.zip
aapt2 link --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk --stable-ids build/stable-ids.txt \
  --manifest src/main/AndroidManifest.xml "${libs[@]}" $t/res/app.flat.zip \
  --java $t/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -o $t/resources.ap_
mkdir -p $t/test-classes/com/android/tools
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=net.valralor.mornify
P
