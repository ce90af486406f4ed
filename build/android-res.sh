#!/usr/bin/env bash
# Run by exec-maven-plugin (generate-sources). Args: AAPT FRAMEWORK_RES_APK BASEDIR TARGET APP_PACKAGE
set -euo pipefail
AAPT=$1 FRAMEWORK=$2 BASE=$3 TARGET=$4 PKG=$5
MANIFEST="$BASE/src/main/AndroidManifest.xml" GEN="$TARGET/generated-sources/r" APK="$TARGET/resources.ap_"
for f in "$AAPT" "$FRAMEWORK"; do
  [ -e "$f" ] || { echo "android-res.sh: $f missing (apt-get install aapt android-framework-res)" >&2; exit 1; }
done

# 1. explode each AAR; its classes.jar (+ libs/*.jar) goes to target/classes (test-only AARs: target/test-classes)
for scope in main test; do
  classes="$TARGET/classes"; [ "$scope" = test ] && classes="$TARGET/test-classes"
  mkdir -p "$classes"
  for aar in "$TARGET/aar-files/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    dir="$TARGET/aar/$scope/$(basename "$aar" .aar)"
    [ -f "$dir/.done" ] && [ "$dir/.done" -nt "$aar" ] && continue
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"; done
    touch "$dir/.done"
  done
done

# 2. aapt: the first -S wins a conflict, so the app's res comes first; --auto-add-overlay lets the AARs'
#    res add what the app lacks. Every AAR that has res/ also gets its own R (--extra-packages).
res_args=(-S "$BASE/src/main/res") packages=()
for dir in "$TARGET"/aar/main/*/; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  res_args+=(-S "${dir%/}/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$PKG" ] && packages+=("$p")
done
asset_args=(); [ -d "$BASE/src/main/assets" ] && asset_args=(-A "$BASE/src/main/assets")
packages+=(com.zaldetia.dropdownmenu)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
rm -rf "$GEN.new"; mkdir -p "$GEN.new"
"$AAPT" package -f -m --auto-add-overlay -M "$MANIFEST" -I "$FRAMEWORK" "${res_args[@]}" "${asset_args[@]}" \
  -J "$GEN.new" --extra-packages "$extra" -F "$APK"
# leave R.java untouched when unchanged, so a re-run does not force a full recompile
if [ -d "$GEN" ] && diff -rq "$GEN" "$GEN.new" >/dev/null; then rm -rf "$GEN.new"; else rm -rf "$GEN"; mv "$GEN.new" "$GEN"; fi

# 3. Robolectric's build-system config, read from the test class path
mkdir -p "$TARGET/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' "$MANIFEST" "$APK" "$PKG" \
  > "$TARGET/test-classes/com/android/tools/test_config.properties"
echo "android-res.sh: ${#packages[@]} AAR res dirs; R for $PKG:$extra"
