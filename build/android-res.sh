#!/usr/bin/env bash
# Android resource step, run by exec-maven-plugin in generate-sources (see pom.xml).
# Input : AARs copied by maven-dependency-plugin into target/aars/ (compile scope)
#         and target/test-aars/ (test scope); each is unpacked to a folder of its name.
# Output: AAR classes in target/classes (resp. target/test-classes), R.java for the app and
#         every library package in target/generated-sources/r, resource APK target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target} # the build folder
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$FRAMEWORK_RES" ] ||
  { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }

# 1. Maven cannot put an AAR on a class path: extract classes.jar (+ libs/*.jar) instead.
extract() { # $1 = folder of AARs, $2 = class output dir
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -f "$aar" ] && { rm -rf "${aar%.aar}"; unzip -qo "$aar" -d "${aar%.aar}"; }
  done
  for jar in "$1"/*/classes.jar "$1"/*/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qo "$jar" -d "$2"
  done
}
extract "$T/aars" "$T/classes"
extract "$T/test-aars" "$T/test-classes"

# 2. Resources: app first (highest priority), then every AAR's res/ (and assets/). Library
#    classes read their own package's R class, so generate an R for every AAR package whose
#    code uses one.
res=(-S src/main/res) assets=() pkgs=()
[ -d src/main/assets ] && assets+=(-A src/main/assets)
for aar in "$T"/aars/*/; do
  [ -d "$aar/res" ] && res+=(-S "$aar/res")
  [ -n "$(ls -A "$aar/assets" 2>/dev/null)" ] && assets+=(-A "$aar/assets")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n1)
  if [ -f "$aar/classes.jar" ] && unzip -p "$aar/classes.jar" | grep -a "${pkg//.//}/R\\$" >/dev/null; then
    pkgs+=("$pkg")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
echo "$extra" | tr : '\n' > "$T/extra-packages.txt"

rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK_RES" "${res[@]}" "${assets[@]}" \
  --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  2>&1 | { grep -v 'libpng warning: iCCP' || true; } # harmless warning from ultra-ptr's PNG
