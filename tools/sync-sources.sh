#!/usr/bin/env bash
# Mirrors src/main/java into target/src-main minus the files listed in build-excludes.txt, as hard
# links (no copying). Both kotlinc and javac compile target/src-main, so one list controls both.
# build-excludes.txt: one path per line relative to src/main/java; a line ending in / excludes a
# whole folder; # starts a comment.
set -euo pipefail
cd "$(dirname "$0")/.."
SRC=src/main/java OUT=target/src-main EXCL=build-excludes.txt
rm -rf "$OUT"; mkdir -p "$OUT"
[ -f "$EXCL" ] || : > "$EXCL.none"
(cd "$SRC" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) |
awk -v excl="$( [ -f "$EXCL" ] && echo "$EXCL" || echo "$EXCL.none")" '
  BEGIN { while ((getline l < excl) > 0) { sub(/#.*/, "", l); gsub(/^[ \t]+|[ \t]+$/, "", l)
            if (l == "") continue; if (l ~ /\/$/) dirs[++nd] = l; else files[l] = 1 } }
  { if ($0 in files) { skipped++; next }
    for (i = 1; i <= nd; i++) if (index($0, dirs[i]) == 1) { skipped++; next }
    print }
  END { printf "sync-sources: %d files excluded by build-excludes.txt\n", skipped > "/dev/stderr" }' > target/src-main.lst
rm -f "$EXCL.none"
(cd "$SRC" && xargs -d '\n' -r cp --parents -l -t "../../../$OUT" 2>/dev/null < ../../../target/src-main.lst) ||
(cd "$SRC" && xargs -d '\n' -r cp --parents -p -t "../../../$OUT" < ../../../target/src-main.lst)
echo "sync-sources: $(wc -l < target/src-main.lst) files -> $OUT" >&2
