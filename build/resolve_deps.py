#!/usr/bin/env python3
"""Resolves the closure of the libraries listed in build/libraries.txt as Gradle would (highest
version wins, AARs typed as such) and writes the flat dependency list between the markers of
pom.xml. Maven alone can't: Gradle's POMs leave out <type>aar</type> and pin exact ranges.
Run it by hand after build/libraries.txt changes; the build itself only reads pom.xml."""
import re, sys, os, urllib.request, xml.etree.ElementTree as ET, functools

REPO = "https://repo.maven.apache.org/maven2"
HERE = os.path.dirname(os.path.abspath(__file__))
NS = "{http://maven.apache.org/POM/4.0.0}"

def url(g, a, v, ext):
    return f"{REPO}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"

@functools.lru_cache(None)
def fetch(u):
    try:
        with urllib.request.urlopen(u, timeout=30) as r:
            return r.read()
    except Exception:
        return None

@functools.lru_cache(None)
def exists(u):
    try:
        req = urllib.request.Request(u, method="HEAD")
        with urllib.request.urlopen(req, timeout=30) as r:
            return r.status == 200
    except Exception:
        return False

@functools.lru_cache(None)
def versions(g, a):
    data = fetch(f"{REPO}/{g.replace('.', '/')}/{a}/maven-metadata.xml")
    if not data:
        return []
    return re.findall(r"<version>([^<]+)</version>", data.decode())

def vkey(v):
    parts = re.split(r"[.\-]", v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ""))
        else:
            m = re.match(r"(alpha|beta|rc)(\d*)", p, re.I)
            if m:
                out.append((0, {"alpha": 0, "beta": 1, "rc": 2}[m.group(1).lower()], m.group(2)))
            else:
                out.append((1, 0, p))
    return out

def served(g, a, v):
    vs = versions(g, a)
    if v in vs or not vs:
        return v
    higher = sorted([x for x in vs if vkey(x) >= vkey(v) and not re.search(r"alpha|beta|rc|dev", x, re.I)], key=vkey)
    if higher:
        return higher[0]
    return sorted(vs, key=vkey)[-1]

def text(e, tag):
    x = e.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None

@functools.lru_cache(None)
def pom(g, a, v):
    data = fetch(url(g, a, v, "pom"))
    if not data:
        return None
    root = ET.fromstring(data)
    props = {"project.version": v, "project.groupId": g, "pom.version": v}
    managed = {}
    parent = root.find(NS + "parent")
    if parent is not None:
        pp = pom(text(parent, "groupId"), text(parent, "artifactId"), text(parent, "version"))
        if pp:
            props.update(pp["props"]); managed.update(pp["managed"])
        props["project.parent.version"] = text(parent, "version")
    pe = root.find(NS + "properties")
    if pe is not None:
        for c in pe:
            props[c.tag.replace(NS, "")] = (c.text or "").strip()
    def sub(s):
        for _ in range(5):
            s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
        return s
    dm = root.find(NS + "dependencyManagement/" + NS + "dependencies")
    if dm is not None:
        for d in dm.findall(NS + "dependency"):
            if text(d, "version"):
                managed[(sub(text(d, "groupId")), sub(text(d, "artifactId")))] = sub(text(d, "version"))
    deps = []
    de = root.find(NS + "dependencies")
    if de is not None:
        for d in de.findall(NS + "dependency"):
            scope = text(d, "scope") or "compile"
            if scope not in ("compile", "runtime") or text(d, "optional") == "true":
                continue
            dg, da = sub(text(d, "groupId")), sub(text(d, "artifactId"))
            dv = text(d, "version")
            dv = sub(dv) if dv else managed.get((dg, da))
            if not dv:
                print(f"  no version for {dg}:{da} in {g}:{a}:{v}", file=sys.stderr)
                continue
            dv = dv.strip("[]()").split(",")[0]
            deps.append((dg, da, dv))
    return {"props": props, "managed": managed, "deps": deps, "packaging": text(root, "packaging") or "jar"}

def main():
    wanted = []
    for line in open(os.path.join(HERE, "libraries.txt")):
        line = line.split("#")[0].strip()
        if line:
            g, a, v = line.split(":")[:3]
            wanted.append((g, a, v))
    pinned = {(g, a): v for g, a, v in wanted}
    for _ in range(3):
        chosen = closure(wanted, pinned)
        # align each androidx group, as Gradle's constraints do: every module of a group takes
        # the version that the pinned ones of it have (else the group's highest), where served
        aligned = dict(pinned)
        groups = {}
        for (g, a), v in chosen.items():
            groups.setdefault(g, []).append((a, v))
        for g, mods in groups.items():
            if not g.startswith("androidx."):
                continue
            pins = [v for (pg, a), v in pinned.items() if pg == g]
            target = max(pins or [v for _, v in mods], key=vkey)
            for a, v in mods:
                if (g, a) not in pinned and v != target and target in versions(g, a):
                    aligned[(g, a)] = target
        if aligned == pinned:
            break
        pinned = aligned
    write(chosen)

def closure(wanted, pinned):
    chosen = {}
    queue = list(wanted) + [(g, a, v) for (g, a), v in pinned.items()]
    while queue:
        g, a, v = queue.pop(0)
        if (g, a) in pinned:
            v = pinned[(g, a)]
        v = served(g, a, v)
        old = chosen.get((g, a))
        if old and vkey(old) >= vkey(v):
            continue
        chosen[(g, a)] = v
        p = pom(g, a, v)
        if p is None:
            print(f"  no pom for {g}:{a}:{v}", file=sys.stderr)
            continue
        queue.extend(p["deps"])
    return chosen

def write(chosen):
    skip = {("org.robolectric", "android-all"), ("org.scala-lang", "scala-library")}
    lines = []
    for (g, a), v in sorted(chosen.items()):
        if (g, a) in skip:
            continue
        if exists(url(g, a, v, "aar")):
            t = "aar"
        elif exists(url(g, a, v, "jar")):
            t = "jar"
        else:
            continue  # a POM alone (a Kotlin multiplatform root, a BOM)
        typ = "<type>aar</type>" if t == "aar" else ""
        lines.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{typ}"
                     f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
    pomfile = os.path.join(HERE, "..", "pom.xml")
    src = open(pomfile).read()
    start, end = "<!-- libraries: begin (build/resolve_deps.py) -->", "<!-- libraries: end -->"
    i, j = src.index(start) + len(start), src.index(end)
    src = src[:i] + "\n" + "\n".join(lines) + "\n    " + src[j:]
    open(pomfile, "w").write(src)
    print(f"{len(lines)} libraries written", file=sys.stderr)

main()
