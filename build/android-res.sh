#!/usr/bin/env bash
# Android resource step for the plain-Maven build: unpacks the AAR dependencies (classes onto the class path,
# res normalised for Debian's aapt v1), links the app's res with them against framework-res.apk (API 29),
# and writes R.java for the app and for each library package with the app's ids.
set -euo pipefail
base=$1; target=$2
aars=$target/android/aar; gen=$target/generated-sources/android-r
mkdir -p "$aars" "$gen" "$target/classes" "$target/test-classes"
stamp=$target/android/stamp
newest=$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" "$base/src/main/assets" "$base/build/android-res.sh" "$target/android/aar-files" -newer "$stamp" 2>/dev/null | head -1 || true)
if [ -f "$stamp" ] && [ -z "$newest" ] && [ -f "$target/android/resources.ap_" ] && [ -d "$target/classes/androidx" ]; then exit 0; fi

resdirs=()
for f in "$target"/android/aar-files/all/*.aar; do
  name=$(basename "$f" .aar); dir=$aars/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"; unzip -q -o "$f" -d "$dir"
    if [ -d "$dir/res" ]; then
      find "$dir/res" -maxdepth 1 -type d -name '*-v[0-9]*' | while read -r d; do
        v=$(echo "$d" | sed -E 's/.*-v([0-9]+)$/\1/'); if [ "$v" -gt 29 ]; then rm -rf "$d"; fi; done
      find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e \
        's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g; s/(<attr\s+)format="[^"]*"\s+(name="android:[^"]*")/$1$2/g; s/(<attr\s+name="android:[^"]*")\s+format="[^"]*"/$1/g; s/<dimen name="([^"]*)">([0-9.]+%)<\/dimen>/<item type="dimen" format="fraction" name="$1">$2<\/item>/g'
      find "$dir/res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's/"\@id\//"\@+id\//g'
    fi
  fi
  out=$target/classes
  [ -f "$target/android/aar-files/main/$name.aar" ] || out=$target/test-classes
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$out"; fi
  done
  rm -rf "$out/META-INF/MANIFEST.MF" "$out/META-INF/versions" "$out/module-info.class"
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && resdirs+=("$name")
done

# aapt v1: the first -S wins. The app first, then material, constraintlayout, appcompat, then the rest.
ordered=()
for p in material constraintlayout appcompat-resources appcompat; do
  for n in "${resdirs[@]}"; do [[ $n == $p-[0-9]* ]] && ordered+=("$n"); done
done
for n in "${resdirs[@]}"; do [[ " ${ordered[*]} " == *" $n "* ]] || ordered+=("$n"); done
args=(-S "$base/src/main/res")
for n in "${ordered[@]}"; do args+=(-S "$aars/$n/res"); done
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" --output-text-symbols "$target/android" -F "$target/android/resources.ap_"

# R for each library package, with the ids of the app's R.txt
python3 - "$target/android/R.txt" "$gen" "$aars" <<'PY'
import os, re, sys, glob
rtxt, gen, aars = sys.argv[1:]
ids = {}
for line in open(rtxt):
    parts = line.split(' ', 3)
    ids[(parts[1], parts[2])] = (parts[0], parts[3].strip())
pkgs = {}
for d in sorted(glob.glob(aars + '/*')):
    if not os.path.exists(d + '/R.txt') or not os.path.exists(d + '/AndroidManifest.xml'):
        continue
    pkg = re.search(r'package="([^"]+)"', open(d + '/AndroidManifest.xml').read()).group(1)
    syms = pkgs.setdefault(pkg, {})
    for line in open(d + '/R.txt'):
        parts = line.split(' ', 3)
        if len(parts) < 3 or (parts[1], parts[2]) not in ids:
            continue
        syms.setdefault(parts[1], set()).add(parts[2])
for pkg, syms in pkgs.items():
    out = os.path.join(gen, *pkg.split('.'))
    os.makedirs(out, exist_ok=True)
    with open(out + '/R.java', 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % pkg)
        for t in sorted(syms):
            f.write('  public static final class %s {\n' % t)
            for n in sorted(syms[t]):
                jt, v = ids[(t, n)]
                f.write('    public static final %s %s = %s;\n' % (jt, n, v if jt == 'int' else 'new int[]' + v))
            f.write('  }\n')
        f.write('}\n')
PY
touch "$stamp"
