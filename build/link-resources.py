#!/usr/bin/env python3
"""Resource step: Debian's aapt links src/main/res and the libraries' res (target/aars/*/res) against
Android 10's framework-res.apk, with the app's and the libraries' assets. It writes the R classes of
the app's packages and of every library into the build sources, the linked resources (resources.ap_)
and Robolectric's test_config.properties.

The framework-res.apk knows no attribute or resource newer than API 29, so the libraries' res is
copied with the folders for API 30 and later (but their layouts) left out and any android:lStar
attribute dropped.
The R classes are written to target/generated-sources/r and copied over the synced sources in
BUILD_SRC (the first commit's R.java files included: aapt's hold the same values, pinned by
res/values/public.xml, and every other resource). aapt runs again only when its inputs changed.
usage: link-resources.py BASEDIR TARGET_DIR BUILD_SRC
"""
import os, re, shutil, subprocess, sys, glob

import hashlib
base, target, build_src = sys.argv[1:4]
gen = os.path.join(target, 'generated-sources', 'r')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
work = os.path.join(target, 'aapt')
apk = os.path.join(target, 'resources.ap_')
stamp_file = os.path.join(work, 'inputs.sha1')


def inputs_stamp():
    h = hashlib.sha1()
    for top in (os.path.join(base, 'src', 'main', 'res'), os.path.join(base, 'src', 'main', 'assets'), os.path.join(target, 'aars')):
        for root, dirs, files in os.walk(top):
            dirs.sort()
            for f in sorted(files):
                p = os.path.join(root, f)
                h.update(('%s %d %d\n' % (p, os.path.getsize(p), os.path.getmtime(p))).encode())
    for p in (os.path.join(base, 'src', 'main', 'AndroidManifest.xml'), os.path.abspath(__file__)):
        h.update(open(p, 'rb').read())
    return h.hexdigest()


def copy_tree(src, dst):
    for root, _, files in os.walk(src):
        for f in files:
            d = os.path.join(dst, os.path.relpath(root, src))
            os.makedirs(d, exist_ok=True)
            shutil.copyfile(os.path.join(root, f), os.path.join(d, f))


def copy_r():
    copy_tree(os.path.join(gen, 'app'), build_src)
    copy_tree(os.path.join(work, 'lib-classes'), os.path.join(target, 'classes'))


manifest = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')
main_pkg = re.search(r'package="([\w.]+)"', open(manifest, encoding='utf-8').read()).group(1)


def test_config():
    # Robolectric (binary resources mode) reads the linked apk
    cfg_dir = os.path.join(target, 'classes', 'com', 'android', 'tools')
    os.makedirs(cfg_dir, exist_ok=True)
    with open(os.path.join(cfg_dir, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                % (os.path.abspath(manifest), os.path.abspath(apk), main_pkg))


# the app's packages whose R the code reads: every imported com.cyvafen...R and each package with a
# file that names R without importing it
src_root = os.path.join(base, 'src', 'main', 'java')
app_pkgs = set()
for root, _, files in os.walk(src_root):
    for f in files:
        if not f.endswith(('.kt', '.java')) or f == 'R.java':
            continue
        text = open(os.path.join(root, f), encoding='utf-8', errors='replace').read()
        app_pkgs.update(re.findall(r'^import (com\.cyvafen[\w.]*)\.R\b', text, re.M))
        if re.search(r'(?<![\w.])R\.[a-z]+\.', text) and not re.search(r'^import [\w.]+\.R\s*;?\s*$', text, re.M):
            m = re.search(r'^package ([\w.]+)', text, re.M)
            if m:
                app_pkgs.add(m.group(1))
stamp = inputs_stamp() + ' '.join(sorted(app_pkgs))
if os.path.exists(apk) and os.path.exists(stamp_file) and open(stamp_file).read() == stamp:
    copy_r()
    test_config()
    sys.exit(0)
libres = os.path.join(work, 'libres')
shutil.rmtree(libres, ignore_errors=True)
os.makedirs(libres)


def too_new(folder):
    # a library's layouts for API 30 and later name no newer attribute, and a library may pick them
    # by id (Glance's API 31+ layouts), so they stay; its newer values, colors and drawables go
    m = re.search(r'-v(\d+)$', folder)
    return m is not None and int(m.group(1)) > 29 and not folder.startswith('layout')


LSTAR_ITEM = re.compile(r'\s*<item name="android:lStar"[^>]*>[^<]*</item>')
LSTAR_ATTR = re.compile(r'\s+android:lStar="[^"]*"|\s*<attr name="android:lStar"\s*/>')

# aapt2-only syntax in the libraries' values: <id> tags, <macro>s (aapt2 puts a macro's text where
# it is named) and formats given to android: attributes inside a declare-styleable
MACRO = re.compile(r'<macro name="(\w+)">(.*?)</macro>', re.S)
macros = {}
for v in glob.glob(os.path.join(target, 'aars', '*', 'res', 'values*', '*.xml')):
    for m in MACRO.finditer(open(v, encoding='utf-8').read()):
        macros[m.group(1)] = m.group(2).strip()


def aapt1(text):
    text = re.sub(r'<id name="(\w+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = MACRO.sub('', text)
    text = re.sub(r'<dimen name="(\w+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    for _ in range(5):
        text = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], text)
    text = re.sub(r'<attr format="[^"]*" name="(android:\w+)"\s*/>', r'<attr name="\1"/>', text)
    text = re.sub(r'<attr name="(android:\w+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', text)
    return text


res_dirs = []
for aar in sorted(glob.glob(os.path.join(target, 'aars', '*'))):
    name = os.path.basename(aar)
    src = os.path.join(aar, 'res')
    if not os.path.isdir(src) or not os.listdir(src):
        continue
    dst = os.path.join(libres, name)
    for folder in os.listdir(src):
        if too_new(folder):
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, f), os.path.join(dst, folder, f)
            if f.endswith('.xml'):
                text = open(s, encoding='utf-8').read()
                if 'lStar' in text:
                    text = LSTAR_ATTR.sub('', LSTAR_ITEM.sub('', text))
                text = aapt1(text)
                if folder.startswith('layout'):  # aapt1 wants ids named before use declared with @+id
                    text = text.replace('"@id/', '"@+id/')
                open(d, 'w', encoding='utf-8').write(text)
            else:
                shutil.copyfile(s, d)
    res_dirs.append(dst)


# 1. aapt links everything into one table: resources.ap_ and the table's symbols (R.txt)
shutil.rmtree(gen, ignore_errors=True)
scratch = os.path.join(work, 'scratch')
shutil.rmtree(scratch, ignore_errors=True)
os.makedirs(scratch)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id', '--no-version-vectors', '--no-crunch',
       '-M', manifest, '-S', os.path.join(base, 'src', 'main', 'res')]
for d in res_dirs:
    cmd += ['-S', d]
# the libraries' assets (e.g. threetenabp's time-zone data) and the app's (src/main/assets) merged
# into one folder, as the app packs them
assets = os.path.join(work, 'assets')
shutil.rmtree(assets, ignore_errors=True)
for aar in sorted(glob.glob(os.path.join(target, 'aars', '*', 'assets'))) + [os.path.join(base, 'src', 'main', 'assets')]:
    copy_tree(aar, assets)
if os.path.isdir(assets):
    cmd += ['-A', assets]
cmd += ['-I', FRAMEWORK, '-J', scratch, '--output-text-symbols', work, '-F', apk]
r = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
if r.returncode != 0:
    sys.stderr.write(r.stdout[-20000:])
    sys.exit('aapt failed (%d)' % r.returncode)

ints, arrays = {}, {}
for line in open(os.path.join(work, 'R.txt'), encoding='utf-8'):
    m = re.match(r'int\[\] (\w+) (\w+) \{(.*)\}', line)
    if m:
        arrays[(m.group(1), m.group(2))] = m.group(3).strip()
        continue
    m = re.match(r'int (\w+) (\w+) (\S+)', line)
    if m:
        ints[(m.group(1), m.group(2))] = m.group(3)


def write_r(pkg, symbols, out_root):
    by_type = {}
    for t, n in symbols:
        by_type.setdefault(t, []).append(n)
    lines = ['package %s;' % pkg, '', '/** Written by build/link-resources.py from the linked resource table. */',
             'public final class R {']
    for t in sorted(by_type):
        lines.append('  public static final class %s {' % t)
        for n in sorted(set(by_type[t])):
            if (t, n) in arrays:
                lines.append('    public static int[] %s = { %s };' % (n, arrays[(t, n)]))
            if (t, n) in ints:
                lines.append('    public static int %s = %s;' % (n, ints[(t, n)]))
        lines.append('  }')
    lines.append('}')
    d = os.path.join(out_root, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w', encoding='utf-8').write('\n'.join(lines) + '\n')


# 2. the app's packages: an R with every resource of src/main/res
app_res = os.path.join(base, 'src', 'main', 'res')
own = set()
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'plurals': 'plurals', 'string-array': 'array',
              'integer-array': 'array', 'array': 'array', 'integer': 'integer', 'bool': 'bool', 'style': 'style',
              'attr': 'attr', 'fraction': 'fraction', 'drawable': 'drawable'}
for folder in os.listdir(app_res):
    t = folder.split('-')[0]
    for f in os.listdir(os.path.join(app_res, folder)):
        text = open(os.path.join(app_res, folder, f), encoding='utf-8', errors='replace').read() if f.endswith('.xml') else ''
        if t == 'values':
            for m in re.finditer(r'<([\w-]+) [^>]*?name="([\w.:]+)"(?:[^>]*?type="(\w+)")?', text):
                tag, name, typ = m.group(1), m.group(2), m.group(3)
                if tag == 'public' or ':' in name:
                    continue
                if tag == 'item':
                    m2 = re.search(r'type="(\w+)"', m.group(0))
                    if m2:
                        own.add((m2.group(1), name))
                elif tag == 'declare-styleable':
                    own.add(('styleable', name))
                elif tag in VALUE_TAGS:
                    own.add((VALUE_TAGS[tag], name.replace('.', '_')))
            for m in re.finditer(r'<declare-styleable name="(\w+)">(.*?)</declare-styleable>', text, re.S):
                for a in re.findall(r'<attr name="([\w:]+)"', m.group(2)):
                    own.add(('styleable', m.group(1) + '_' + a.replace(':', '_')))
                    if ':' not in a:
                        own.add(('attr', a))
        else:
            own.add((t, f.split('.')[0]))
        own.update(('id', i) for i in re.findall(r'"@\+id/(\w+)"', text))
own = {k for k in own if k in ints or k in arrays}
app_out = os.path.join(gen, 'app')
for pkg in sorted(app_pkgs | {main_pkg}):
    write_r(pkg, own, app_out)

# 3. each library's R: the symbols its R.txt names, with the linked table's values; compiled here
#    into target/classes, since only the libraries' own classes read them
lib_out = os.path.join(gen, 'lib')
lib_src = []
for aar in sorted(glob.glob(os.path.join(target, 'aars', '*'))):
    rtxt = os.path.join(aar, 'R.txt')
    man = os.path.join(aar, 'AndroidManifest.xml')
    if not (os.path.exists(rtxt) and os.path.getsize(rtxt) > 0 and os.path.exists(man)):
        continue
    pkg = re.search(r'package="([\w.]+)"', open(man, encoding='utf-8').read()).group(1)
    if pkg in app_pkgs or pkg == main_pkg:
        continue
    syms = set()
    for line in open(rtxt, encoding='utf-8'):
        m = re.match(r'int(\[\])? (\w+) (\w+) ', line)
        if not m:
            continue
        key = (m.group(2), m.group(3))
        syms.add(key)
        if key in ints or key in arrays:
            continue
        # left out of the table with the API 30+ folders (android:lStar, -v31 resources): the index
        # of X_android_lStar reads X_lStar, the app attribute of the same meaning; other ids are 0
        if m.group(1):
            arrays[key] = ''
        else:
            same = re.sub(r'_android_', '_', key[1])
            ints[key] = ints.get((key[0], same), '0') if key[0] == 'styleable' else '0'
    path = os.path.join(lib_out, *pkg.split('.'), 'R.java')
    if os.path.exists(path):  # two AARs of one package: one R with the symbols of both
        prev = open(path, encoding='utf-8').read()
        for m in re.finditer(r'public static final class (\w+) \{(.*?)\n  \}', prev, re.S):
            for n in re.findall(r'public static int(?:\[\])? (\w+) =', m.group(2)):
                syms.add((m.group(1), n))
    write_r(pkg, syms, lib_out)
    if path not in lib_src:
        lib_src.append(path)
lib_classes = os.path.join(work, 'lib-classes')
shutil.rmtree(lib_classes, ignore_errors=True)
os.makedirs(lib_classes)
if lib_src:
    r = subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '--release', '17', '-d', lib_classes] + lib_src,
                       stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout[-20000:])
        sys.exit('javac of the libraries\' R failed')

copy_r()
test_config()
open(stamp_file, 'w').write(stamp)
print('aapt: R for %d app packages and %d libraries' % (len(app_pkgs | {main_pkg}), len(lib_src)))
