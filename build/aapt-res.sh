#!/bin/bash
# aapt-res.sh AAR_FILES_DIR TARGET_DIR FRAMEWORK_RES_APK
#  - unzips each AAR to TARGET/aars/<name>/ and its classes.jar (+ libs/*.jar) into TARGET/classes
#    (the output dir is on the javac, kotlinc and surefire class paths)
#  - runs aapt: R.java for the app and for every AAR package (same ids), TARGET/resources.ap_
#  - writes com/android/tools/test_config.properties (Robolectric binary resources) to TARGET/generated-test-resources
set -euo pipefail
FILES=$1; T=$2; INC=$3; BASE=$(cd "$(dirname "$0")/.." && pwd); HERE=$(cd "$(dirname "$0")" && pwd)
AARS=$T/aars; GEN=$T/generated-sources/r; mkdir -p "$AARS" "$GEN" "$T/classes" "$T/generated-test-resources/com/android/tools"
for f in "$FILES"/*.aar; do
  n=$(basename "$f" .aar); d=$AARS/$n
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
    # aapt (v1, Debian) predates two aapt2-only forms found in AAR values: <id name=".."/> and <macro>
    if [ -d "$d/res" ]; then
      find "$d/res" -name '*.xml' -path '*/values*' -exec perl -0pi -e 's{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g; s{<attr format="[^"]*" name="(android:[^"]+)"}{<attr name="$1"}g; s{<dimen name="([^"]+)">([0-9.]+%p?)</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g' {} +
      # the Debian framework-res.apk is API 29: drop resource dirs for API 30+ and the API 31 attribute android:lStar
      find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
      find "$d/res" -name '*.xml' -exec perl -0pi -e 's#\s+android:lStar="[^"]*"##g; s#<attr name="android:lStar"\s*/>##g' {} +
      # aapt2 accepts forward references to ids that a later view declares; aapt (v1) wants @+id
      find "$d/res" -name '*.xml' -path '*/layout*' -exec perl -0pi -e 's#="\@id/#="\@+id/#g' {} +
      if grep -q '<macro ' "$d"/res/values/values.xml 2>/dev/null; then
        perl -0ne 'while(/<macro name="([^"]+)">([^<]*)<\/macro>/g){print "$1\t$2\n"}' "$d/res/values/values.xml" > "$d/macros.tsv"
        find "$d/res" -name '*.xml' -exec perl -0pi -e 'BEGIN{local $/="\n";open M,"<","'"$d"'/macros.tsv";while(<M>){chomp;($k,$v)=split/\t/;$m{$k}=$v}} s{\@macro/([\w.]+)}{exists $m{$1}?$m{$1}:"\@macro/$1"}ge; s#\s*<macro name="[^"]+">[^<]*</macro>##g' {} +
      fi
    fi
  fi
done
# aapt runs again only when the resources, the manifest, the R package list or the AARs change
STAMP=$( (find "$BASE/src/main/res" "$BASE/src/main/assets" "$BASE/src/main/AndroidManifest.xml" "$HERE" "$FILES" -type f -printf '%p %s %T@\n' | sort) | md5sum | cut -d' ' -f1)
if [ -f "$T/aapt.stamp" ] && [ "$(cat "$T/aapt.stamp")" = "$STAMP" ] && [ -f "$T/resources.ap_" ]; then echo "aapt-res: resources unchanged"; exit 0; fi
rm -rf "$GEN"; mkdir -p "$GEN"
RES_ARGS=(-S "$BASE/src/main/res"); PKGS=()
for d in "$AARS"/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES_ARGS+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2); [ -n "$p" ] && PKGS+=("$p")
done
[ -d "$BASE/src/main/assets" ] && RES_ARGS+=(-A "$BASE/src/main/assets")   # assets go into resources.ap_
while read -r p; do case "$p" in ""|\#*) ;; *) PKGS+=("$p");; esac; done < "$HERE/r-packages.txt"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$BASE/src/main/AndroidManifest.xml" "${RES_ARGS[@]}" \
  -I "$INC" -J "$GEN" -F "$T/resources.ap_" ${AAPT_EXTRA:-}
python3 "$HERE/fix-r.py" "$GEN" "${PKGS[@]}"
cat > "$T/generated-test-resources/com/android/tools/test_config.properties" <<P
android_resource_apk=$T/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_custom_package=com.telvora
P
echo "aapt-res: ${#PKGS[@]} AAR packages, $(( ${#RES_ARGS[@]} / 2 )) res/asset dirs, include $INC"
echo "$STAMP" > "$T/aapt.stamp"
