#!/usr/bin/env bash
# Does what the Android build tools would do before javac, for a Maven build without them:
# puts the classes of the unpacked AARs on the class path, makes the databases from their SQL,
# runs Debian's aapt (R classes for the app, com.valrivio and every library package, all with the
# same ids, and the packaged resources and assets) and writes Robolectric's test config.
# Usage: tools/android-build.sh <project dir>   (Maven runs it in generate-sources)
set -euo pipefail
shopt -s nullglob
base=$(cd "${1:-.}" && pwd)
target=$base/target
aar=$target/aar
framework=/usr/share/android-framework-res/framework-res.apk

# Each AAR (copied by Maven into target/aar) unpacked beside it; its classes go onto the class
# path: the main ones into target/classes, the test-only ones (Robolectric's androidx.test
# monitor and espresso idling resource) into target/test-classes.
mkdir -p "$target/classes" "$target/test-classes"
for file in "$aar"/*.aar; do
  dir=${file%.aar}
  rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "$file")
  out=$target/classes
  case "$(basename "$dir")" in monitor-*|espresso-*) out=$target/test-classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    (cd "$out" && jar xf "$jar" && rm -rf META-INF)
  done
done

# Assets, with the databases made from src/main/sql/<database file name>.sql
rm -rf "$target/assets"
cp -r "$base/src/main/assets" "$target/assets"
mkdir -p "$target/assets/databases"
for sql in "$base"/src/main/sql/*.sql; do
  db=$target/assets/databases/$(basename "$sql" .sql)
  rm -f "$db"
  sqlite3 "$db" < "$sql"
done

# Resources: the app's first, then each library's; R for the app package and all the others.
res=(-S "$base/src/main/res")
packages=com.valrivio
for dir in "$aar"/*/; do
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$package" ] && packages=$packages:$package
done
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -J "$target/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
  --extra-packages "$packages" -I "$framework" -A "$target/assets" -F "$target/resources.ap_"

# Robolectric reads this from the test class path.
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<CONFIG
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$target/assets
android_custom_package=com.valrivio.speakarabicinenglish.arabicspeakingcourse
CONFIG
