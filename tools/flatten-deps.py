#!/usr/bin/env python3
"""Gradle-like flattening of an Android dependency graph for plain Maven.

Why: androidx POMs (written by Gradle) list AAR dependencies without <type>aar</type>
(Maven then asks for a .jar that does not exist) and pin exact ranges like [1.9.4,1.9.4]
that conflict across the graph, so Maven's own transitive resolution fails.
This script walks the POMs itself, picks the HIGHEST requested version of every
groupId:artifactId (Gradle semantics), takes the type from each POM's <packaging>
(aar -> aar, everything else -> jar) and prints a flat <dependency> list, each with
<exclusions><exclusion>*:*</exclusion></exclusions>, to paste between the markers
in pom.xml. POMs missing from ~/.m2 are fetched with mvn (batch per level).

usage: flatten-deps.py deps.txt > generated-deps.xml
deps.txt lines: 'g:a:v' or 'g:a:v test'; '#' comments; 'exclude g:a' drops a node.
"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET

M2 = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'


def pom_path(g, a, v):
    return os.path.join(M2, g.replace('.', '/'), a, v, f'{a}-{v}.pom')


def fetch(gavs):
    gavs = [x for x in gavs if not os.path.exists(pom_path(*x))]
    if not gavs:
        return
    d = tempfile.mkdtemp(prefix='flatten')
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>'
                   '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
                   for g, a, v in gavs)
    open(os.path.join(d, 'pom.xml'), 'w').write(
        '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
        f'<groupId>x</groupId><artifactId>x</artifactId><version>1</version><dependencies>{deps}</dependencies></project>')
    r = subprocess.run(['mvn', '-B', '-q', '-f', os.path.join(d, 'pom.xml'), 'dependency:resolve'], capture_output=True, text=True)
    for g, a, v in gavs:
        if not os.path.exists(pom_path(g, a, v)):
            subprocess.run(['mvn', '-B', '-q', 'dependency:get', f'-Dartifact={g}:{a}:{v}:pom', '-Dtransitive=false'],
                           capture_output=True, text=True, cwd=d)


def txt(e, tag):
    x = e.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None


def load(g, a, v, seen=None):
    """returns (packaging, props, depmgmt, deps) with parent chain merged."""
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        fetch([(g, a, v)])
    if not os.path.exists(p):
        sys.exit(f'flatten-deps: POM not served: {g}:{a}:{v}')
    root = ET.parse(p).getroot()
    props, mgmt = {}, {}
    par = root.find(NS + 'parent')
    if par is not None:
        pg, pa, pv = txt(par, 'groupId'), txt(par, 'artifactId'), txt(par, 'version')
        _, pprops, pmgmt, _ = load(pg, pa, pv)
        props.update(pprops); mgmt.update(pmgmt)
    pe = root.find(NS + 'properties')
    if pe is not None:
        for c in pe:
            props[c.tag.replace(NS, '')] = (c.text or '').strip()
    props['project.version'] = v; props['project.groupId'] = g; props['pom.version'] = v

    def sub(s):
        for _ in range(5):
            s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
        return s
    dm = root.find(NS + 'dependencyManagement/' + NS + 'dependencies')
    if dm is not None:
        for d in dm:
            if txt(d, 'scope') == 'import':
                continue
            mgmt[(sub(txt(d, 'groupId')), sub(txt(d, 'artifactId')))] = sub(txt(d, 'version') or '')
    deps = []
    de = root.find(NS + 'dependencies')
    if de is not None:
        for d in de:
            scope = txt(d, 'scope') or 'compile'
            if scope not in ('compile', 'runtime') or txt(d, 'optional') == 'true' or txt(d, 'classifier'):
                continue
            dg, da = sub(txt(d, 'groupId')), sub(txt(d, 'artifactId'))
            dv = sub(txt(d, 'version') or mgmt.get((dg, da), ''))
            excl = set()
            ee = d.find(NS + 'exclusions')
            if ee is not None:
                for x in ee:
                    excl.add((txt(x, 'groupId'), txt(x, 'artifactId')))
            deps.append((dg, da, norm(dv), excl))
    return (txt(root, 'packaging') or 'jar'), props, mgmt, deps


def norm(v):
    m = re.match(r'^[\[(]([^,\])]*)(,([^\])]*))?[\])]$', v)
    if m:
        lo, hi = m.group(1), m.group(3)
        return lo if lo else hi
    return v


def vkey(v):
    parts = re.split(r'[.\-]', v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((1, int(p), ''))
        else:
            # pre-releases (alpha/beta/rc) sort below release
            out.append((0, 0, p))
    return out


PINS, ALIGN = {}, set()


def resolve(roots, excluded):
    chosen = dict(PINS)  # (g,a) -> highest version requested anywhere (Gradle semantics)
    while True:
        before = dict(chosen)
        graph, seen = {}, set()
        frontier = list(roots)
        while frontier:
            for g, a, v, _ in frontier:
                if (g, a) in PINS:
                    continue
                if (g, a) not in excluded and (chosen.get((g, a)) is None or vkey(v) > vkey(chosen[(g, a)])):
                    chosen[(g, a)] = v
            # Gradle module metadata aligns these groups (constraints); POMs do not say it: align by hand
            for spec in ALIGN:
                grp, _, names = spec.partition(':')
                inset = lambda g, a: g == grp and (not names or a in names.split(','))
                vs = [v for (g, a), v in chosen.items() if inset(g, a) and v]
                if vs:
                    top = max(vs, key=vkey)
                    for (g, a) in list(chosen):
                        if inset(g, a) and (g, a) not in PINS:
                            chosen[(g, a)] = top
            fetch(sorted({(g, a, chosen[(g, a)]) for g, a, v, _ in frontier if chosen.get((g, a))}))
            nxt = []
            for g, a, v, excl in frontier:
                if (g, a) in excluded:
                    continue
                v = chosen[(g, a)]
                if not v:
                    continue  # version-less (managed by an import BOM we do not read): another request must name it
                key = (g, a, v, frozenset(excl))
                if key in seen:
                    continue
                seen.add(key)
                pk, _, _, deps = load(g, a, v)
                graph[(g, a)] = pk
                for dg, da, dv, dex in deps:
                    if (dg, da) in excl or ('*', '*') in excl or (dg, '*') in excl:
                        continue
                    nxt.append((dg, da, dv, excl | dex))
            frontier = nxt
        if before == chosen:
            return chosen, graph


def main():
    roots, troots, excluded = [], [], set()
    for line in open(sys.argv[1]):
        line = line.split('#')[0].strip()
        if not line:
            continue
        if line.startswith('pin '):
            g, a, v = line.split()[1].split(':'); PINS[(g, a)] = v; continue
        if line.startswith('align '):
            ALIGN.add(line.split()[1]); continue
        if line.startswith('exclude '):
            g, a = line.split()[1].split(':'); excluded.add((g, a)); continue
        parts = line.split()
        g, a, v = parts[0].split(':')
        (troots if len(parts) > 1 and parts[1] == 'test' else roots).append((g, a, v, set()))
    allc, allg = resolve(roots + troots, excluded)
    mainc, maing = resolve(roots, excluded)
    out = []
    for (g, a), v in sorted(allc.items()):
        pk = allg.get((g, a))
        if pk is None:
            continue
        typ = 'aar' if pk == 'aar' else ('pom' if pk == 'pom' else 'jar')
        if typ == 'pom':
            continue
        scope = '' if (g, a) in maing else '<scope>test</scope>'
        out.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                   f'<type>{typ}</type>{scope}<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    print('\n'.join(out))


main()
