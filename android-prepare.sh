#!/bin/bash
# Run by Maven in generate-sources (exec-maven-plugin, see pom.xml):
#   bash android-prepare.sh <project.build.directory> <extra code packages, ':'-separated>
# Needs Debian's packages aapt, android-framework-res and unzip.
#
# 1. Unzips each AAR that maven-dependency-plugin copied to <target>/aar/<scope>/ and
#    unzips its classes.jar (and libs/*.jar) into <target>/classes, or into
#    <target>/test-classes for test-scoped AARs: javac and surefire see them there.
# 2. Links src/main/res with the res/ of every non-test AAR using Debian's aapt:
#    R.java with final ints for the manifest's package, for the package of each AAR
#    that has resources, and for the extra packages, into <target>/generated-sources/r;
#    the binary resources, manifest and assets into <target>/resources.ap_.
# 3. Writes <target>/test-classes/com/android/tools/test_config.properties, which
#    Robolectric reads from the test class path to find the manifest and that file.
set -euo pipefail
shopt -s nullglob
target=$1
extra=${2:-}
base=$(cd "$(dirname "$0")" && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
for tool in aapt unzip; do
  if ! command -v $tool >/dev/null; then
    echo "$tool is missing: apt-get install aapt android-framework-res unzip" >&2; exit 1
  fi
done
if [ ! -f $framework ]; then
  echo "$framework is missing: apt-get install android-framework-res" >&2; exit 1
fi

res=(-S "$base/src/main/res")   # the first -S wins where resources collide
assets=()
if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi
packages=$extra
rm -rf "$target/aar-unpacked" "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
for aar in "$target"/aar/*/*.aar; do
  scope=$(basename "$(dirname "$aar")")
  dir=$target/aar-unpacked/$scope/$(basename "$aar" .aar)
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  if [ "$scope" = test ]; then classes=$target/test-classes; else classes=$target/classes; fi
  mkdir -p "$classes"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes"; fi
  done
  rm -f "$classes/META-INF/MANIFEST.MF"
  if [ "$scope" = test ]; then continue; fi
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    res+=(-S "$dir/res")
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  fi
  if [ -n "$(ls -A "$dir/assets" 2>/dev/null)" ]; then assets+=(-A "$dir/assets"); fi
done

extra_packages=()
if [ -n "${packages#:}" ]; then extra_packages=(--extra-packages "${packages#:}"); fi
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" "${extra_packages[@]}" \
  -I $framework \
  -J "$target/generated-sources/r" \
  -F "$target/resources.ap_"

config=$target/test-classes/com/android/tools
mkdir -p "$config"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
  "$base/src/main/AndroidManifest.xml" "$target/resources.ap_" > "$config/test_config.properties"
