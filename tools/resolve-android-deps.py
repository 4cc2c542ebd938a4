#!/usr/bin/env python3
"""Dev helper, run by hand when versions change (the build never runs it).

Maven cannot consume Google's POMs transitively: AndroidX POMs pin group-mates with hard ranges
([1.8.0]) that conflict, and many list AAR dependencies without <type>aar</type> (Maven then looks
for a .jar that does not exist). This script does Gradle-like resolution (highest version wins,
same-group <dependencyManagement> entries act as constraints) over the POMs of androidx.* and
com.google.android.* artifacts, and prints a flat list of <dependency> elements: every Android
artifact with its real type (from <packaging>) and <exclusions>*</exclusions>, every other
(plain Java) artifact without exclusions so Maven resolves its own subtree normally.

usage: tools/resolve-android-deps.py tools/android-deps.txt [pom.xml]   (with pom.xml: rewrites its marked block)
android-deps.txt: one  group:artifact:version[:scope]  per line (# comments allowed)
"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET

M2 = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'

# Groups whose POMs are resolved here (flat, pinned): AndroidX/Google, and the third-party AARs
# whose POMs name AndroidX artifacts without <type>aar</type>.
FLAT = ('androidx.', 'com.google.android.', 'com.airbnb.android', 'io.github.cymchad', 'com.drakeet',
        'io.coil-kt', 'com.github.bumptech', 'com.google.dagger', 'io.reactivex.rxjava3', 'pub.devrel',
        'io.github.scwang90', 'com.tencent', 'io.github.sinaweibosdk', 'com.umeng', 'org.chromium.net',
        'com.caverock', 'com.google.firebase', 'com.google.mlkit', 'com.yalantis')

# never put on the class path: desktop-only builds that a KMP POM names; uCrop's old support library and OkHttp 3
SKIP = {('org.jetbrains.skiko', 'skiko'), ('com.android.support', 'appcompat-v7'), ('com.squareup.okhttp3', 'okhttp')}

def is_android(g):
    return g.startswith(FLAT)

def vkey(v):
    return [(1, int(p)) if p.isdigit() else (0, p) for p in re.split(r'[.-]', v)]

def pom_file(g, a, v):
    return os.path.join(M2, *g.split('.'), a, v, f'{a}-{v}.pom')

def fetch(coords):
    """download POMs with Maven itself (one mvn run for a batch)"""
    coords = [c for c in coords if not os.path.exists(pom_file(*c))]
    if not coords: return
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>'
                   '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
                   for g, a, v in coords)
    d = tempfile.mkdtemp()
    open(os.path.join(d, 'pom.xml'), 'w').write(
        '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId>'
        f'<artifactId>x</artifactId><version>1</version><packaging>pom</packaging><dependencies>{deps}</dependencies></project>')
    r = subprocess.run(['mvn', '-B', '-q', '-f', os.path.join(d, 'pom.xml'), 'dependency:resolve', '-Dmdep.failOnMissingDependencies=false'],
                       capture_output=True, text=True)
    for c in coords:
        if not os.path.exists(pom_file(*c)):
            print(f'warning: no POM for {":".join(c)} (dropped: a -ktx stub that no longer exists, or missing from this mirror; if it is an -android artifact pick an older version)', file=sys.stderr)

def parse(g, a, v):
    root = ET.parse(pom_file(g, a, v)).getroot()
    t = lambda e, n: (e.findtext(NS + n) or '').strip()
    packaging = t(root, 'packaging') or 'jar'
    deps, cons = [], []
    for d in root.findall(f'{NS}dependencies/{NS}dependency'):
        if t(d, 'scope') in ('test', 'provided', 'system', 'import') or t(d, 'optional') == 'true':
            continue
        dv = t(d, 'version').replace('${project.version}', v)
        deps.append((t(d, 'groupId'), t(d, 'artifactId'), dv.strip('[]').split(',')[0], t(d, 'scope') or 'compile'))
    for d in root.findall(f'{NS}dependencyManagement/{NS}dependencies/{NS}dependency'):
        cons.append((t(d, 'groupId'), t(d, 'artifactId'), t(d, 'version').strip('[]').split(',')[0]))
    return packaging, deps, cons

def main():
    roots = []
    for line in open(sys.argv[1]):
        line = line.split('#')[0].strip()
        if line:
            p = line.split(':')
            roots.append((p[0], p[1], p[2], p[3] if len(p) > 3 else 'compile'))
    want = {}        # (g,a) -> version
    scope = {}       # (g,a) -> 'compile' | 'test'
    for g, a, v, s in roots:
        want[(g, a)] = v; scope[(g, a)] = s
    edges = {}
    while True:
        todo = [(g, a, v) for (g, a), v in want.items() if is_android(g)]
        fetch(todo)
        changed = False
        info = {}
        for g, a, v in todo:
            if os.path.exists(pom_file(g, a, v)):
                info[(g, a)] = parse(g, a, v)
        for (g, a), (pk, deps, cons) in info.items():
            edges[(g, a)] = [(dg, da) for dg, da, dv, ds in deps if dv]
            for dg, da, dv, ds in deps:
                if not dv: continue
                k = (dg, da)
                s = 'test' if scope[(g, a)] == 'test' else 'compile'
                if k not in want or vkey(dv) > vkey(want[k]):
                    want[k] = dv; changed = True
                if scope.get(k) != 'compile' and scope.get(k) != s:
                    scope[k] = s; changed = True
            for cg, ca, cv in cons:
                if cg == g and (cg, ca) in want and vkey(cv) > vkey(want[(cg, ca)]):
                    want[(cg, ca)] = cv; changed = True
        if not changed: break
    fetch([(g, a, v) for (g, a), v in want.items() if is_android(g)])
    order, seen = [], set()
    def visit(k):
        if k in seen: return
        seen.add(k)
        for d in edges.get(k, []): visit(d)
        order.append(k)
    for r in roots: visit((r[0], r[1]))
    for k in sorted(want): visit(k)
    order.reverse()           # dependents first
    out = []
    for (g, a) in order:
        v = want[(g, a)]
        if g == 'org.jetbrains.kotlin' or a.startswith('kotlinx-coroutines') or (g, a) in SKIP:
            continue          # pom.xml pins Kotlin and coroutines itself
        base = re.sub(r'-(desktop|jvm)$', '', a)
        if base != a and (g, base + '-android') in want:
            continue          # KMP: keep the -android variant only
        if is_android(g) and not os.path.exists(pom_file(g, a, v)):
            continue
        pk = parse(g, a, v)[0] if is_android(g) else 'jar'
        typ = 'aar' if pk == 'aar' else 'jar'
        if pk == 'pom': continue
        s = '' if scope[(g, a)] == 'compile' else f'<scope>{scope[(g, a)]}</scope>'
        excl = '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>' if is_android(g) else ''
        ty = '<type>aar</type>' if typ == 'aar' else ''
        out.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{ty}{s}{excl}</dependency>')
    block = '\n'.join(out)
    if len(sys.argv) > 2:      # rewrite the marked block of pom.xml in place
        pom = open(sys.argv[2]).read()
        b, e = '<!-- BEGIN generated by tools/resolve-android-deps.py -->', '<!-- END generated -->'
        i, j = pom.index(b) + len(b), pom.index(e)
        open(sys.argv[2], 'w').write(pom[:i] + '\n' + block + '\n    ' + pom[j:])
    else:
        print(block)

main()
