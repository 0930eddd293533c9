#!/bin/bash
# Room's own annotation processor (androidx.room:room-compiler 2.6.1) writes the *_Impl classes
# that Room.databaseBuilder loads, for every @Database class in the synced sources.
# Room 2.6.1 reads Kotlin metadata up to version 2.0, so the packages that use Room's annotations
# (entities, DAOs, databases, type converters and what they hold) are compiled once more with
# language version 2.0 into target/room-classes, and javac sees Kotlin 1.9's standard library
# (target/room-tools, copied by the pom) before the rest of the class path. javac then runs the
# processor over the @Database classes read from there (the rest of the app from target/classes),
# keeps the Java it writes in target/generated-sources/room and compiles it into target/classes.
# Args: synced sources, target dir, tool path (Kotlin compiler + room-compiler), compile class path.
set -e
src="$1"; target="$2"; toolpath="$3"; classpath="$4"
mapfile -t dbfiles < <(grep -rlE '^@(androidx\.room\.)?Database\b' --include='*.kt' "$src" | sort)
[ ${#dbfiles[@]} -eq 0 ] && exit 0
names=()
for f in "${dbfiles[@]}"; do
  pkg=$(sed -n 's/^package \([A-Za-z0-9_.]*\).*/\1/p' "$f" | head -1)
  for cls in $(sed -n 's/^\(public \)\{0,1\}abstract class \([A-Za-z0-9_]*\).*/\2/p' "$f"); do
    names+=("$pkg.$cls")
  done
done
echo "Room: ${names[*]}"
classes="$target/room-classes"; out="$target/generated-sources/room"
rm -rf "$classes" "$out"; mkdir -p "$classes" "$out" "$target/room-empty"
mapfile -t roomfiles < <(grep -rl 'androidx\.room\.' --include='*.kt' "$src" | xargs -n1 dirname | sort -u |
  while read -r d; do ls "$d"/*.kt; done)
{ echo "-classpath"; echo "$classpath"; } > "$target/room-kotlinc.args"
java -cp "$toolpath" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler @"$target/room-kotlinc.args" \
  -language-version 2.0 -api-version 2.0 -jvm-target 17 -no-stdlib -no-reflect -nowarn \
  -Xnullability-annotations=@android.annotation:ignore -d "$classes" "${roomfiles[@]}"
{
  echo "-processorpath"; echo "$toolpath"
  echo "-cp"; echo "$target/room-tools/kotlin-stdlib.jar:$classes:$classpath"
  echo "-sourcepath"; echo "$target/room-empty"
} > "$target/room-javac.args"
javac @"$target/room-javac.args" -processor androidx.room.RoomProcessor -implicit:none \
  -nowarn -encoding UTF-8 --release 17 -d "$target/classes" -s "$out" "${names[@]}"
