#!/usr/bin/env bash
# Run by the build (generate-sources): unpacks the AARs, puts their classes on the class paths
# (Robolectric's test-only ones on the test class path), makes R.java and the resources apk with
# Debian's aapt, and tells Robolectric where they are.
set -e
t=target
mkdir -p $t/aar $t/generated-sources/r $t/classes $t/test-classes/com/android/tools
res=()
pkgs=com.yd.common
for aar in $t/aars/*.aar; do
    d=$t/aar/$(basename $aar .aar)
    unzip -qo $aar -d $d
    case $d in
        *monitor* | *espresso*) unzip -qo $d/classes.jar -d $t/test-classes; continue ;;
    esac
    [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $t/classes
    if [ -d $d/res ]; then
        res+=(-S $d/res)
        pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
    fi
done
aapt package -f -m -J $t/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --auto-add-overlay --extra-packages $pkgs -I /usr/share/android-framework-res/framework-res.apk \
    -F $t/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.yd.lczlyst\n' \
    "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
