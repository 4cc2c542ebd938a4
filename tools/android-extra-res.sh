#!/usr/bin/env bash
# Builds target/android-extra/android-extra.apk: a resource package named "android" (id 0x01) that
# holds the PUBLIC framework resources added after API 29 (which Debian's framework-res.apk lacks,
# e.g. attr/lStar, color/system_accent1_500), each pinned to its real id taken from android-all's
# android.R classes. aapt gets it as a second -I next to framework-res.apk. Values are dummies;
# at run time Robolectric uses the real SDK 35 framework resources.
set -euo pipefail
cd "$(dirname "$0")/.."
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
ANDROID_ALL=$1
OUT=target/android-extra
[ -f $OUT/android-extra.apk ] && [ $OUT/android-extra.apk -nt "$ANDROID_ALL" ] && exit 0
rm -rf $OUT; mkdir -p $OUT/res/values
aapt dump resources "$FRAMEWORK_RES" 2>/dev/null | sed -nE 's/^ *spec resource 0x[0-9a-f]+ android:([a-z]+)\/([A-Za-z0-9_.]+):.*/\1 \2/p' \
  | awk '{gsub(/\./,"_",$2); print $1" "$2}' | sort -u > $OUT/have.txt
types="attr color dimen string integer bool id style drawable"
javap -cp "$ANDROID_ALL" -constants $(for t in $types; do printf 'android.R$%s ' $t; done) \
  | awk '/^public final class android.R\$/ { t=$4; sub(/.*\$/,"",t); sub(/ .*/,"",t) }
         /public static final int [A-Za-z0-9_]+ = -?[0-9]+;/ { n=$5; v=$7; sub(/;/,"",v); print t" "n" "v }' > $OUT/all.txt
awk 'NR==FNR { have[$1" "$2]=1; next } !(($1" "$2) in have)' $OUT/have.txt $OUT/all.txt > $OUT/missing.txt
{
  echo '<resources>'
  while read -r t n v; do
    name=$n; [ "$t" = style ] && name=${n//_/.}
    id=$(printf '0x%08x' "$v")
    case $t in
      attr)     echo "  <attr name=\"$name\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>";;
      color)    echo "  <color name=\"$name\">#00000000</color>";;
      drawable) echo "  <drawable name=\"$name\">#00000000</drawable>";;
      dimen)    echo "  <dimen name=\"$name\">0dp</dimen>";;
      string)   echo "  <string name=\"$name\"></string>";;
      integer)  echo "  <integer name=\"$name\">0</integer>";;
      bool)     echo "  <bool name=\"$name\">false</bool>";;
      id)       echo "  <item type=\"id\" name=\"$name\"/>";;
      style)    echo "  <style name=\"$name\"/>";;
    esac
    echo "  <public type=\"$t\" name=\"$name\" id=\"$id\"/>"
  done < $OUT/missing.txt
  echo '</resources>'
} > $OUT/res/values/public.xml
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > $OUT/AndroidManifest.xml
aapt package -f -x -M $OUT/AndroidManifest.xml -S $OUT/res -F $OUT/android-extra.apk
echo "android-extra.apk: $(wc -l < $OUT/missing.txt) framework resources of API 30+ ($(cut -d' ' -f1 $OUT/missing.txt | sort | uniq -c | tr -s ' ' | paste -sd, -))"
