#!/bin/bash
# Unpacks each AAR that Maven copied to target/aar-files: its classes (and libs/*.jar) into
# target/classes, where both compilers and the tests see them, and its res/, assets/ and R.txt into
# target/aars/NAME for the resource step. Only AARs newer than their unpacked copy are redone.
set -e
target="$1"
mkdir -p "$target/aars" "$target/classes"
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aars/$name"
  [ -d "$dir" ] && [ "$dir" -nt "$aar" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'assets/*' 'AndroidManifest.xml' 'R.txt' -d "$dir" 2>/dev/null || true
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -q -o "$jar" -x "META-INF/*" -d "$target/classes" || [ $? -eq 11 ]; }
    # Kotlin finds top-level functions (e.g. androidx.core.content.edit) only through these
    [ -f "$jar" ] && { unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$target/classes" || [ $? -eq 11 ]; }
  done
  touch "$dir"
done
