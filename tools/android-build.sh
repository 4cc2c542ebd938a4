#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin has
# written the ordered AAR lists (target/aars-main.txt, target/aars-all.txt). Works from an empty
# target/ and skips work already done.
#  1. unzips every AAR once into target/aars/<group>_<artifact>-<version>/
#  2. merges classes.jar (+ libs/*.jar) of compile/runtime AARs into target/classes and of test-only
#     AARs into target/test-classes: javac, kotlinc and surefire all have the output directory on
#     their class path, and Maven never puts an .aar there
#  3. tools/android-extra-res.sh: framework resources of API 30+ missing from Debian's framework-res
#  4. tools/aapt1-compat.py: AAR res/ -> res-aapt1/ (aapt2-only syntax rewritten for aapt v1)
#  5. one aapt run over app res + all AAR res -> the app's R.java and target/android/resources.ap_
#     (what Robolectric loads in binary-resources mode); then a small R for every extra app package
#     (src/main/extra-r-packages.txt) and every library package, inheriting the app's ids.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")/.."
T=target
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PACKAGE=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
EXTRA_APP_PACKAGES=$(grep -v '^\s*#' src/main/extra-r-packages.txt 2>/dev/null | tr -s ' \n' ':' | sed 's/^://; s/:$//' || true)

command -v aapt >/dev/null && [ -f "$FRAMEWORK_RES" ] || {
  echo "aapt or $FRAMEWORK_RES missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }

mkdir -p $T/aars $T/classes $T/test-classes $T/android $T/generated-sources/r
tr ':' '\n' < $T/aars-main.txt | sed '/^$/d' > $T/aars-main.lst
tr ':' '\n' < $T/aars-all.txt  | sed '/^$/d' > $T/aars-all.lst

res_dirs=() lib_packages=()
extract() {   # $1 = aar file, $2 = class output dir
  local aar=$1 out=$2 name d
  # unique folder name: <group>_<file name> (androidx.core:core-1.7.0 vs androidx.test:core-1.7.0)
  name=$(basename "$aar" .aar); d=${aar%/*/*/*}; d=${d#*/repository/}; d=$T/aars/${d//\//.}_$name
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    # classes: merge into the output dir; keep each Kotlin module file under a unique name
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -qq -o "$j" -d "$out" -x 'META-INF/*.kotlin_module' 'module-info.class' 'META-INF/versions/*' 'META-INF/MANIFEST.MF' 2>/dev/null \
        || [ $? -eq 11 ]   # 11: an -x pattern matched nothing
      unzip -qq -o -j "$j" 'META-INF/*.kotlin_module' -d "$d/kmod" 2>/dev/null || [ $? -eq 11 ]
    done
    if [ -d "$d/kmod" ]; then
      mkdir -p "$out/META-INF"
      for k in "$d"/kmod/*.kotlin_module; do cp "$k" "$out/META-INF/${name}__$(basename "$k")"; done
    fi
    touch "$d/.done"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_dirs+=("$d")
  fi
  if [ -d "$d/res" ] || [ -s "$d/R.txt" ]; then
    lib_packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
}
while read -r aar; do extract "$aar" $T/classes; done < $T/aars-main.lst
while read -r aar; do grep -qxF "$aar" $T/aars-main.lst || extract "$aar" $T/test-classes; done < $T/aars-all.lst

# resources of API 30+ that Debian's API 29 framework-res.apk lacks (attr/lStar, color/system_*)
bash tools/android-extra-res.sh "$(tr ':' '\n' < $T/android-all.txt | grep android-all | head -1)"
# AAR res/ -> res-aapt1/ (aapt2-only syntax rewritten)
python3 tools/aapt1-compat.py "${res_dirs[@]}"
res_args=()
for d in "${res_dirs[@]}"; do res_args+=(-S "$d/res-aapt1"); done

# (re)run aapt only when an input changed
stamp=$T/android/.aapt-stamp
if [ -f $stamp ] && [ -f $T/android/resources.ap_ ] && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml \
     src/main/extra-r-packages.txt $T/aars -newer $stamp 2>/dev/null | head -1)" ]; then
  exit 0
fi

lib_and_extra=$(printf '%s\n' $(echo "$EXTRA_APP_PACKAGES" | tr ':' ' ') "${lib_packages[@]}" | sed '/^$/d' | grep -vxF "$APP_PACKAGE" | sort -u)
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  --min-sdk-version 21 --target-sdk-version 35 \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" $( [ -d src/main/assets ] && echo -A src/main/assets ) \
  -I "$FRAMEWORK_RES" -I $T/android-extra/android-extra.apk \
  -J $T/generated-sources/r \
  -F $T/android/resources.ap_ 2>&1 | { grep -vE '^ResourceType W|^warning: Package not found for resource #01' || true; }
{ set +x; } 2>/dev/null
# The app's R: drop aapt's javadoc (50k -> 9k lines) and make the inner classes extendable.
app_r=$T/generated-sources/r/${APP_PACKAGE//.//}/R.java
perl -0pi -e 's{/\*.*?\*/\s*}{}gs; s{^\s*//.*\n}{}gm; s{public static final class}{public static class}g' "$app_r"
# Every other package (extra app packages, library packages) gets a tiny R whose inner classes
# extend the app's: R.layout.x etc. resolve to the same constants (javac, kotlinc and the JVM look
# fields up in superclasses), so 90 R classes cost no more than one.
inner=$(sed -nE 's/^    public static class ([a-z_]+) \{/\1/p' "$app_r")
for pkg in $lib_and_extra; do
  f=$T/generated-sources/r/${pkg//.//}/R.java; mkdir -p "$(dirname "$f")"
  { echo "package $pkg;"; echo "public final class R {"
    for c in $inner; do echo "    public static final class $c extends $APP_PACKAGE.R.$c {}"; done
    echo "}"; } > "$f"
done
cp src/main/AndroidManifest.xml $T/android/AndroidManifest.xml
touch $stamp
