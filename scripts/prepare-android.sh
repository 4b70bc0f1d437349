#!/usr/bin/env bash
# The Android build steps that plain Maven lacks, run by the pom before compiling:
# unpacks the AARs that Maven copied to target/deps (jetifying the two built on the old support
# library) with their classes into target/classes; compiles the resources of the app and of the
# AARs with Debian's aapt into target/resources.ap_ and the R classes; takes the page indicator's
# sources from its apklib; writes the test_config.properties through which Robolectric finds the app.
# Needs: aapt and android-framework-res (Debian), python3, and JETIFIER_CP (set by the pom).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGES=nl.eldevio.tom:re.notifica:butterknife:com.viewpagerindicator

# Nothing to do when the last run's output is newer than every input.
if [ -f $T/resources.ap_ ] && [ -f $T/test-classes/com/android/tools/test_config.properties ] && [ -z "$(find pom.xml scripts \
        src/main/res src/main/AndroidManifest.xml src/main/assets -newer $T/resources.ap_ 2>/dev/null | head -1)" ]; then
    exit 0
fi

rm -rf $T/aar $T/jetified $T/generated-sources/r $T/generated-sources/vpi $T/assets
mkdir -p $T/aar $T/jetified $T/generated-sources/r $T/generated-sources/vpi $T/classes $T/assets \
    $T/test-classes/com/android/tools

# Support-library AARs become AndroidX ones.
support=()
for f in $T/deps/com.afollestad.material-dialogs.*.aar $T/deps/me.zhanghai.android.materialprogressbar.*.aar; do
    support+=("$f" "$T/jetified/$(basename "$f")")
done
java -cp "$JETIFIER_CP" scripts/Jetify.java "${support[@]}"

res_args=()
for f in $T/deps/*.aar; do
    [ -f "$T/jetified/$(basename "$f")" ] && f="$T/jetified/$(basename "$f")"
    d=$T/aar/$(basename "$f" .aar)
    mkdir -p "$d" && unzip -qo "$f" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes
    done
    [ -d "$d/assets" ] && cp -r "$d/assets/." $T/assets/
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        res_args+=(-S "$d/res")
    fi
done

# The page indicator: the two sources the app needs, with their support imports mapped to AndroidX.
vpi=$T/aar/viewpagerindicator
mkdir -p $vpi && unzip -qo $T/deps/com.viewpagerindicator.library-*.apklib -d $vpi
mkdir -p $T/generated-sources/vpi/com/viewpagerindicator
for s in CirclePageIndicator PageIndicator; do
    sed -e 's/android\.support\.v4\.view\.ViewPager/androidx.viewpager.widget.ViewPager/' \
        -e 's/android\.support\.v4\.view\./androidx.core.view./' \
        $vpi/src/com/viewpagerindicator/$s.java > $T/generated-sources/vpi/com/viewpagerindicator/$s.java
done
res_args+=(-S $vpi/res)

# Library res that aapt 1 rejects.
for d in $T/aar/*/res; do
    find "$d" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$d" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
done

rm -f $T/classes/module-info.class
[ -d src/main/assets ] && cp -r src/main/assets/. $T/assets/
main_res=()
[ -d src/main/res ] && main_res=(-S src/main/res)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK \
    "${main_res[@]}" "${res_args[@]}" -A $T/assets -J $T/generated-sources/r \
    --output-text-symbols $T --extra-packages $APP_PACKAGES -F $T/resources.ap_

python3 scripts/library_r.py $T/R.txt $T/generated-sources/r "$APP_PACKAGES" $T/aar/*/

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=nl.jip.benzineapp
EOF
