#!/usr/bin/env bash
# Build step (run by Maven in generate-sources, from the project root):
# - unpacks each AAR that Maven copied to target/aar and puts its classes (classes.jar and libs/*.jar)
#   on the class path, by unpacking them into target/classes;
# - links src/main/res with the AARs' res/ through Debian's aapt against the Android framework, giving
#   R for com.deliveroo.sourcedapp and for each AAR's package, and the resource package
#   target/resources.ap_ (with src/main/assets) that Robolectric loads;
# - aapt v1 has no res/navigation, so the graphs live in res/xml and R.navigation repeats their ids.
set -euo pipefail
target=target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/generated-sources/r"

res_args=()
packages=()
for file in "$target"/aar/*.aar; do
  aar="${file%.aar}/"
  unzip -qo "$file" -d "$aar"
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
  done
  [ -d "$aar"res ] && res_args+=(-S "${aar}res")
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -n 1)
  [ -n "$package" ] && packages+=("$package")
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"

r="$target/generated-sources/r/com/deliveroo/sourcedapp/R.java"
navigation=$(for graph in src/main/res/xml/nav_*.xml; do
  [ -f "$graph" ] || continue
  name=$(basename "$graph" .xml)
  sed -n "/class xml {/,/}/s/.*int $name=\(0x[0-9a-f]*\);.*/        public static final int $name=\1;/p" "$r"
done)
if [ -n "$navigation" ]; then
  # Close R after a navigation class that repeats the graphs' xml ids.
  sed -i '$ d' "$r"
  printf '    public static final class navigation {\n%s\n    }\n}\n' "$navigation" >> "$r"
fi
