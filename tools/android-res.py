#!/usr/bin/env python3
"""Compile app + library resources with Debian aapt (v1) against framework-res.apk (API 29).

usage: android-res.py BASEDIR   (run by exec-maven-plugin in generate-sources, after tools/aars.groovy)
Reads target/aars/index.tsv (scope, unpacked AAR dir, manifest package, has res).
1. copies each library res/ to target/aar-res/<name>/res, mechanically made aapt-v1-friendly:
   - drops folders whose qualifier has -vNN with NN > 29 (values-v31, drawable-v33, ...)
   - <macro> (aapt2 only): inlines @macro/x references, drops the <macro> elements
   - <aapt:attr> inline resources: moved to their own file (name__aaptN.xml), attribute set to @type/name__aaptN
   - android:X unknown to API 29 (e.g. android:lStar): dropped from styles (<item>), from XML attributes,
     and inside <declare-styleable> renamed to a local attr 'android_X' (same R.styleable field name
     Foo_android_X, so library code reading that field still links)
2. aapt package -f -m --auto-add-overlay --non-constant-id -M AndroidManifest.xml -S app res -S libs...
   -I framework-res.apk --extra-packages <all library packages> -J target/generated-sources/r -F target/resources.ap_
3. writes target/test-classes/com/android/tools/test_config.properties for Robolectric (binary resources).
"""
import os, re, shutil, subprocess, sys, xml.etree.ElementTree as ET

FW = '/usr/share/android-framework-res/framework-res.apk'
ANDROID = 'http://schemas.android.com/apk/res/android'
AAPT = 'http://schemas.android.com/aapt'
base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
tgt = os.path.join(base, 'target')
scope_filter = set((sys.argv[2] if len(sys.argv) > 2 else 'compile,runtime,provided,test').split(','))


def fw_attrs():
    cache = os.path.join(tgt, 'framework-attrs.txt')
    if not os.path.exists(cache):
        out = subprocess.run(['aapt', 'dump', 'resources', FW], capture_output=True, text=True).stdout
        names = sorted(set(re.findall(r'spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+)', out)))
        open(cache, 'w').write('\n'.join(names))
    return set(open(cache).read().split())


KNOWN = fw_attrs()
# packages whose R the app's own code reads, beside the manifest package
APP_R_PACKAGES = ['ch.cybeno.framework', 'ch.cybeno.common.hf']
# R classes checked in with fixed ids (src/main/java): no second copy; src/main/res/values/public.xml pins the ids
CHECKED_IN_R = {'androidx.fragment'}
ANDROID_ATTR = re.compile(r'^android:([A-Za-z0-9_]+)$')


def too_new_dir(d):
    m = re.search(r'-v(\d+)(-|$)', d)
    return m is not None and int(m.group(1)) > 29


def unknown(name):
    m = ANDROID_ATTR.match(name or '')
    return m is not None and m.group(1) not in KNOWN


def collect_macros(resdirs):
    macros = {}
    for rd in resdirs:
        for d in os.listdir(rd):
            if not d.startswith('values') or too_new_dir(d):
                continue
            for f in os.listdir(os.path.join(rd, d)):
                p = os.path.join(rd, d, f)
                t = open(p, encoding='utf-8').read()
                for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', t, re.S):
                    macros[m.group(1)] = m.group(2).strip()
    # resolve nested macros
    for _ in range(5):
        for k, v in macros.items():
            macros[k] = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), v)
    return macros


def fix_values_text(t, macros):
    t = re.sub(r'<macro\s+name="[^"]+"\s*>.*?</macro>\s*', '', t, flags=re.S)
    t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], t)

    # <item name="android:X">...</item> with X unknown to API 29: drop
    def item(m):
        return '' if unknown(m.group(1)) else m.group(0)
    t = re.sub(r'<item\s+name="(android:[A-Za-z0-9_]+)"[^>]*?(/>|>.*?</item>)\s*', item, t, flags=re.S)

    # <attr name="android:X"/> inside declare-styleable with X unknown: local attr android_X
    def attr(m):
        if unknown(m.group(1)):
            return f'<attr name="android_{m.group(1)[8:]}" format="reference|string|integer|float|boolean|color|dimension|fraction"/>'
        return m.group(0)
    t = re.sub(r'<attr\s+name="(android:[A-Za-z0-9_]+)"\s*/>', attr, t)
    # <attr format=".." name="android:X"/>: aapt1 refuses to redefine a framework attr: drop the format
    t = re.sub(r'<attr\b([^>]*?)\sformat="[^"]*"([^>]*?name="android:[^"]+"[^>]*)>', r'<attr\1\2>', t)
    t = re.sub(r'<attr\b([^>]*?name="android:[^"]+"[^>]*?)\sformat="[^"]*"([^>]*)>', r'<attr\1\2>', t)
    # <dimen>30%</dimen> (aapt2 only) -> <item type="dimen" format="fraction">
    t = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([0-9.]+%p?)\s*</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
    # aapt2 shorthand <id name="x"/> -> <item type="id" name="x"/>
    t = re.sub(r'<id\s+name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', t)

    # duplicate <attr> inside one <declare-styleable> (aapt2 tolerates it, aapt1 not): keep the first
    def dedup(m):
        seen = set()
        def one(a):
            n = a.group(1)
            if n in seen:
                return ''
            seen.add(n)
            return a.group(0)
        return re.sub(r'<attr\s+name="([^"]+)"[^>]*?(/>|>.*?</attr>)', one, m.group(0), flags=re.S)
    t = re.sub(r'<declare-styleable\b.*?</declare-styleable>', dedup, t, flags=re.S)
    return t


def fix_xml_file(p, macros, typ):
    t = open(p, encoding='utf-8').read()
    t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
    # attributes android:X="..." unknown to API 29: drop
    t = re.sub(r'\s+android:([A-Za-z0-9_]+)="[^"]*"', lambda m: '' if m.group(1) not in KNOWN else m.group(0), t)
    if typ != 'values':
        # aapt2 resolves @id/x declared (@+id) anywhere; aapt1 only if already seen: declare on use
        t = t.replace('"@id/', '"@+id/')
    if 'aapt:attr' in t:
        t = extract_aapt_attr(p, t, typ)
    open(p, 'w', encoding='utf-8').write(t)


def extract_aapt_attr(p, t, typ):
    ET.register_namespace('android', ANDROID)
    ET.register_namespace('aapt', AAPT)
    for pre, uri in re.findall(r'xmlns:([A-Za-z0-9_]+)="([^"]+)"', t):
        ET.register_namespace(pre, uri)
    root = ET.fromstring(t)
    stem = os.path.splitext(os.path.basename(p))[0]
    n = [0]

    def walk(el):
        for child in list(el):
            if child.tag == f'{{{AAPT}}}attr':
                name = child.get('name')
                inner = [c for c in child][0]
                newname = f'{stem}__aapt{n[0]}'; n[0] += 1
                walk(inner)
                for pre, uri in re.findall(r'xmlns:([A-Za-z0-9_]+)="([^"]+)"', t):
                    pass
                data = ET.tostring(inner, encoding='unicode')
                if 'xmlns:android' not in data:
                    data = data.replace(' ', f' xmlns:android="{ANDROID}" ', 1) if ' ' in data.split('>')[0] else data.replace('>', f' xmlns:android="{ANDROID}">', 1)
                open(os.path.join(os.path.dirname(p), newname + '.xml'), 'w', encoding='utf-8').write(
                    '<?xml version="1.0" encoding="utf-8"?>\n' + data)
                pre, _, local = name.partition(':')
                key = f'{{{ANDROID}}}{local}' if pre == 'android' else local
                el.set(key, f'@{typ}/{newname}')
                el.remove(child)
            else:
                walk(child)
    walk(root)
    return '<?xml version="1.0" encoding="utf-8"?>\n' + ET.tostring(root, encoding='unicode')


def prep(src_res, dst_res, macros):
    if os.path.exists(dst_res):
        shutil.rmtree(dst_res)
    for d in sorted(os.listdir(src_res)):
        if too_new_dir(d):
            continue
        shutil.copytree(os.path.join(src_res, d), os.path.join(dst_res, d))
        typ = d.split('-')[0]
        for f in os.listdir(os.path.join(dst_res, d)):
            p = os.path.join(dst_res, d, f)
            if not f.endswith('.xml'):
                continue
            if typ == 'values':
                t = open(p, encoding='utf-8').read()
                open(p, 'w', encoding='utf-8').write(fix_values_text(t, macros))
            fix_xml_file(p, macros, typ)


def fill_missing_r_fields(libs, gen):
    """A library's R.txt names every field its classes.jar may read. Fields whose resource was dropped
    above (-v31+ only resources, attrs newer than API 29) or that come from an older dependency version
    are added to the generated R.java as 0 / empty array, so class loading never hits NoSuchFieldError
    (code that really uses such a resource gets Resources.NotFoundException instead)."""
    added = 0
    for scope, d, pkg, h in libs:
        rt = os.path.join(d, 'R.txt')
        if not pkg or pkg in CHECKED_IN_R or not os.path.exists(rt) or os.path.getsize(rt) == 0:
            continue
        rj = os.path.join(gen, pkg.replace('.', '/'), 'R.java')
        src = open(rj).read()
        want = {}
        for l in open(rt):
            p = l.split(None, 3)
            if len(p) >= 3:
                want.setdefault(p[1], []).append((p[0], p[2]))
        for typ, fields in want.items():
            m = re.search(r'public static (?:final )?class ' + typ + r' \{', src)
            if m is None:
                src = src.rstrip().rstrip('}') + f'    public static final class {typ} {{\n    }}\n}}\n'
                m = re.search(r'public static (?:final )?class ' + typ + r' \{', src)
            end = src.index('\n    }', m.end())
            body = src[m.end():end]
            have = set(re.findall(r'public static (?:final )?int(?:\[\])? (\w+)', body))
            extra = ''.join(f'\n        public static int{"[]" if kind == "int[]" else ""} {name} = {"{}" if kind == "int[]" else "0"};'
                            for kind, name in fields if name not in have)
            added += extra.count('\n')
            src = src[:end] + extra + src[end:]
        open(rj, 'w').write(src)
    print(f'android-res.py: {added} R fields named in library R.txt but without a resource here were added as 0')


def main():
    libs = []
    for line in open(os.path.join(tgt, 'aars', 'index.tsv')):
        scope, d, pkg, hasres = line.rstrip('\n').split('\t')
        if scope in scope_filter:
            libs.append((scope, d, pkg, hasres == 'true'))
    resdirs = [os.path.join(d, 'res') for _, d, _, h in libs if h]
    macros = collect_macros(resdirs)
    out_res = os.path.join(tgt, 'aar-res')
    args = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id',
            '-M', os.path.join(base, 'src/main/AndroidManifest.xml'), '-I', FW]
    app_res = os.path.join(base, 'src/main/res')
    if os.path.isdir(app_res):
        args += ['-S', app_res]
    pkgs = []
    for scope, d, pkg, h in libs:
        rtxt = os.path.join(d, 'R.txt')
        if pkg and pkg not in CHECKED_IN_R and os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            pkgs.append(pkg)
        if h and os.listdir(os.path.join(d, 'res')):
            dst = os.path.join(out_res, os.path.basename(d), 'res')
            prep(os.path.join(d, 'res'), dst, macros)
            args += ['-S', dst]
    gen = os.path.join(tgt, 'generated-sources', 'r')
    os.makedirs(gen, exist_ok=True)
    apk = os.path.join(tgt, 'resources.ap_')
    assets = os.path.join(base, 'src/main/assets')
    if os.path.isdir(assets):
        args += ['-A', assets]
    args += ['--extra-packages', ':'.join(sorted(set(pkgs + APP_R_PACKAGES))), '-J', gen, '-F', apk]
    open(os.path.join(tgt, 'aapt-command.txt'), 'w').write(' '.join(args))
    r = subprocess.run(args, capture_output=True, text=True)
    sys.stderr.write(r.stderr[-20000:])
    if r.returncode != 0:
        sys.exit(f'aapt failed ({r.returncode}); command in target/aapt-command.txt')
    fill_missing_r_fields(libs, gen)
    mpkg = re.search(r'package="([^"]+)"', open(os.path.join(base, 'src/main/AndroidManifest.xml')).read()).group(1)
    cfg = os.path.join(tgt, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    open(os.path.join(cfg, 'test_config.properties'), 'w').write(
        f'android_merged_manifest={base}/src/main/AndroidManifest.xml\n'
        f'android_resource_apk={apk}\n'
        f'android_custom_package={mpkg}\n')
    print(f'android-res.py: R for {len(pkgs)+1} packages in {gen}, resources in {apk}')


main()
