#!/usr/bin/env bash
# Runs inside `mvn` (exec-maven-plugin, phase generate-sources), after
# maven-dependency-plugin has copied every AAR to target/aar/<scope>/<artifactId>-<version>.aar.
#  1. unzips them, patches their res for aapt v1, puts the classes of compile/runtime AARs into target/classes and those of
#     test-scope AARs (androidx.test:monitor, ...) into target/test-classes;
#  2. runs aapt (v1) once over the app's res + every AAR's res, which
#       - writes R.java for the app package, for each --extra-packages entry
#         (app-local second package + every library that has resources), all with
#         the same ids;
#       - writes the binary resource apk that Robolectric loads.
set -euo pipefail
BASE="${1:?basedir}"
T="$BASE/target"
AAR="$T/aar"
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
# extra app-local R packages (colon separated), e.g. com.pelmelin.framework
APP_EXTRA_PACKAGES="${APP_EXTRA_PACKAGES:-com.pelmelin.framework}"

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

# ---- 1. unpack AARs, AAR classes ------------------------------------------
# target/aar/<scope>/X.aar -> target/aar/<scope>/X/ (re-done only when the .aar is newer)
for a in "$AAR"/*/*.aar; do
  [ -f "$a" ] || continue
  d="${a%.aar}"
  if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
    # AARs are built for aapt2; make their values XML digestible for aapt v1:
    #  - <id name="x"/>              -> <item type="id" name="x"/>
    #  - <attr format=".." name="android:x"/> inside declare-styleable -> no format
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
      #  - forward references "@id/x" (x defined later / elsewhere) -> "@+id/x"
      find "$d/res" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
    fi
  fi
done
unpack_classes() { # $1 = scope dir, $2 = destination
  [ -d "$1" ] || return 0
  mkdir -p "$2"
  for d in "$1"/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] || continue
      # keep META-INF/*.kotlin_module and services; exit 11 = "excluded name not matched"
      unzip -qo "$j" -d "$2" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' \
        || [ $? -eq 11 ]
    done
  done
  return 0
}
unpack_classes "$AAR/compile" "$T/classes"
unpack_classes "$AAR/runtime" "$T/classes"
unpack_classes "$AAR/test"    "$T/test-classes"

# ---- 2. aapt --------------------------------------------------------------
RES_ARGS=(-S "$BASE/src/main/res")
EXTRA="$APP_EXTRA_PACKAGES"
# library res dirs; order = priority (first wins); app res is first.
for d in $(ls -d "$AAR"/compile/*/ "$AAR"/runtime/*/ 2>/dev/null | sort); do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "${d}res")
  fi
  # an R class is needed for every library that has resources (non-empty R.txt)
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && EXTRA="$EXTRA:$pkg"
  fi
done
EXTRA=$(echo "$EXTRA" | tr ':' '\n' | sed '/^$/d' | sort -u | paste -sd: -)

ASSET_ARGS=()
[ -d "$BASE/src/main/assets" ] && ASSET_ARGS=(-A "$BASE/src/main/assets")   # assets go into the same apk

GEN="$T/generated-sources/r"
rm -rf "$GEN"; mkdir -p "$GEN" "$T/android"
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  --extra-packages "$EXTRA" \
  -J "$GEN" \
  -F "$T/android/resources.apk"
