#!/usr/bin/env bash
# Run by Maven at generate-sources: copies the files in the build (pom.xml's build.sources)
# into target/src, unpacks each AAR's classes into target/classes, and has Debian's aapt
# make R.java for the app and every AAR package with resources, and the resource package
# that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf "$T/src" "$T/generated-sources/r" "$T/aar-x"
mkdir -p "$T/src" "$T/generated-sources/r" "$T/aar-x" "$T/classes"

# 1. The sources in the build: src/main/java/... or stubs/<name>/..., files or folders.
root=$PWD
for entry in $1; do
  case "$entry" in
    stubs/*) base=$(echo "$entry" | cut -d/ -f1-2) ;;
    *) base=src/main/java ;;
  esac
  rel=${entry#"$base"}; rel=${rel#/}; rel=${rel:-.}
  [ -e "$base/$rel" ] || { echo "build.sources: no such file or folder: $entry" >&2; exit 1; }
  (cd "$base" && find "$rel" -type f \( -name '*.kt' -o -name '*.java' \) -print0 | xargs -0 -r cp --parents -t "$root/$T/src/")
  # A stand-in's data files go onto the class path beside its classes.
  case "$entry" in stubs/*)
    (cd "$base" && find "$rel" -type f ! -name '*.kt' ! -name '*.java' -print0 | xargs -0 -r cp --parents -t "$root/$T/classes/") ;;
  esac
done

# 2. The AARs: classes onto the class path, res and package names for aapt.
res_args=()
pkgs=()
for aar in "$T"/aar/*.aar; do
  [ -e "$aar" ] || continue
  d="$T/aar-x/$(basename "$aar" .aar)"
  mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
  for j in "$d"/libs/*.jar; do [ ! -f "$j" ] || unzip -qo "$j" -d "$T/classes"; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    { grep -rlE "<id name=" "$d/res" || true; } | xargs -r sed -i -E 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g'
    res_args+=(-S "$d/res")
    pkgs+=("$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done

# 3. R.java and the resource package.
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --auto-add-overlay \
  ${extra:+--extra-packages "$extra"} -F "$T/resources.ap_"
