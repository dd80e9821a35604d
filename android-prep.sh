#!/usr/bin/env bash
# Prepares Android libraries for a Maven (no Gradle, no SDK) build:
# unpacks the AARs retrieved by Ivy, makes their resources digestible by aapt v1
# (API 29 framework), runs aapt (R.java + resources apk for Robolectric), writes
# R stubs for each library package, and puts all library classes on the class path
# (target/classes). Usage: android-prep.sh <basedir> <app-package>
set -euo pipefail
BASE=$1; PKG=$2
T=${3:-$BASE/target}; W=$T/android; LIBS=$W/libs; GEN=$T/generated-sources/aapt
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }
rm -rf "$W/aar" "$W/app-res" "$GEN"; mkdir -p "$W/aar" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

# 1. unpack AARs; put classes.jar (+ libs/*.jar) and plain jars into target/classes
for f in "$LIBS"/*.aar; do unzip -qo "$f" -d "$W/aar/$(basename "$f" .aar)"; done
for j in "$W"/aar/*/classes.jar "$W"/aar/*/libs/*.jar "$LIBS"/*.jar; do
  [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"
done
rm -rf "$T/classes/META-INF/versions" "$T/classes/module-info.class" "$T/classes"/META-INF/*.{SF,RSA,DSA}

# 2. app resources: aapt v1 has no 'navigation' type -> move graphs to xml/
cp -r "$BASE/src/main/res" "$W/app-res"
NAV=""
find "$W/app-res" -mindepth 1 -type d -empty -delete
if [ -d "$W/app-res/navigation" ]; then
  mkdir -p "$W/app-res/xml"; NAV=$(cd "$W/app-res/navigation" && ls *.xml | sed 's/\.xml$//')
  mv "$W/app-res/navigation"/*.xml "$W/app-res/xml/"; rmdir "$W/app-res/navigation"
  find "$W/app-res" -name '*.xml' -print0 | xargs -0 perl -pi -e 's#\@navigation/#\@xml/#g'
fi

# 3. aapt2-only syntax -> aapt v1 syntax; drop what API 29 lacks
RES=("$W/app-res" "$W"/aar/*/res)
rm -rf "$W"/aar/*/res/*-v3[0-9] "$W"/aar/*/res/*-v3[0-9]-*
find "${RES[@]}" -path '*/values*' -name '*.xml' -print0 | xargs -0 perl -pi -e '
  s#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
  s#<attr format="[^"]*" name="android:#<attr name="android:#g;
  s#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g;  # keeps R.styleable.*_android_lStar
  s#<dimen name="([^"]+)">([^<]*%)</dimen>#<item name="$1" type="dimen">$2</item>#g'
find "${RES[@]}" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 perl -pi -e '
  s#"\@id/#"\@+id/#g; s#\s+android:lStar="[^"]*"##g'

# 4. aapt: app R.java + binary resources apk (for Robolectric)
S=(); for r in "${RES[@]}"; do S+=(-S "$r"); done
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$BASE/src/main/AndroidManifest.xml" "${S[@]}" -I "$FRAMEWORK" -J "$GEN" -F "$W/resources.ap_"
R=$GEN/${PKG//.//}/R.java
perl -pi -e 's/public static final class/public static class/' "$R"
if [ -n "$NAV" ]; then   # keep R.navigation.x working: alias of R.xml.x
  sed -i '$d' "$R"   # drop the closing brace of class R
  { echo "    public static class navigation {"
    for n in $NAV; do echo "        public static final int $n = xml.$n;"; done
    echo "    }"; echo "}"; } >> "$R"
fi

# 5. one R stub per library package; its nested classes extend the app's R classes
#    (the JVM resolves getstatic through superclasses), so all share one id table
TYPES=$(sed -n 's/^    public static class \([a-z_]*\) {.*/\1/p' "$R")
for p in $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$W"/aar/*/AndroidManifest.xml | sort -u); do
  [ "$p" = "$PKG" ] && continue
  mkdir -p "$GEN/${p//.//}"
  { echo "package $p;"; echo "public final class R {"
    for t in $TYPES; do echo "  public static class $t extends $PKG.R.$t {}"; done
    echo "}"; } > "$GEN/${p//.//}/R.java"
done

# 6. Robolectric build-system integration
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$W/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_custom_package=$PKG
P
