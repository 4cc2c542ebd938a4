#!/usr/bin/env python3
"""Rewrites AAR res/ folders into res-aapt1/ folders that Debian's aapt (v1) accepts.
AARs are built for aapt2, whose resource syntax is a little wider:
  * <macro name="m">?attr/x</macro> + @macro/m references (material 1.9+; 1.6.0 has none) -> inlined
  * <id name="x"/> in values                                 -> <item type="id" name="x"/>
  * <attr name="android:x" format=".."/> inside declare-styleable -> format dropped
  * the same <attr> twice in one declare-styleable            -> second one dropped
  * <dimen name="x">30%</dimen>                              -> <item type="dimen" format="fraction">
  * "@id/x" in layouts/xml (forward reference)                -> "@+id/x"
usage: aapt1-compat.py AAR_DIR...   (each AAR_DIR/res -> AAR_DIR/res-aapt1, skipped when up to date)"""
import os, re, shutil, sys

dirs = [d for d in sys.argv[1:] if os.path.isdir(os.path.join(d, 'res'))]
MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>\s*', re.S)

def values_files(res):
    for sub in os.listdir(res):
        if sub.startswith('values'):
            for f in os.listdir(os.path.join(res, sub)):
                if f.endswith('.xml'):
                    yield os.path.join(res, sub, f)

macros = {}
for d in dirs:
    for f in values_files(os.path.join(d, 'res')):
        for n, v in MACRO.findall(open(f, encoding='utf-8').read()):
            macros[n] = v.strip()
def resolve(v, depth=0):
    return re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: resolve(macros[m.group(1)], depth + 1), v) if depth < 10 else v
macros = {n: resolve(v) for n, v in macros.items()}

def fix_styleable(m):
    body, seen, out = m.group(2), set(), []
    for part in re.split(r'(<attr\b[^>]*?/>|<attr\b.*?</attr>)', body, flags=re.S):
        a = re.match(r'<attr\b[^>]*?name="([^"]+)"', part)
        if a:
            if a.group(1) in seen:
                continue
            seen.add(a.group(1))
            if a.group(1).startswith('android:'):
                part = re.sub(r'\s+format="[^"]*"', '', part)
        out.append(part)
    return m.group(1) + ''.join(out) + m.group(3)

def fix(text, is_values):
    if is_values:
        text = MACRO.sub('', text)
        text = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+%p?)\s*</dimen>',
                      r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
        text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', fix_styleable, text, flags=re.S)
    else:   # aapt2 accepts forward references to ids declared with @+id later; aapt1 needs @+id
        text = re.sub(r'"@id/', '"@+id/', text)
    if '@macro/' in text:
        text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    return text

for d in dirs:
    src, dst, stamp = os.path.join(d, 'res'), os.path.join(d, 'res-aapt1'), os.path.join(d, '.res-aapt1.done')
    if os.path.exists(stamp):
        continue
    shutil.rmtree(dst, ignore_errors=True)
    for root, _, files in os.walk(src):
        rel = os.path.relpath(root, src)
        os.makedirs(os.path.join(dst, rel), exist_ok=True)
        for f in files:
            s, t = os.path.join(root, f), os.path.join(dst, rel, f)
            if f.endswith('.xml'):
                with open(s, encoding='utf-8') as fh:
                    text = fh.read()
                with open(t, 'w', encoding='utf-8') as fh:
                    fh.write(fix(text, rel.split(os.sep)[0].startswith('values')))
            else:
                shutil.copyfile(s, t)
    open(stamp, 'w').close()
