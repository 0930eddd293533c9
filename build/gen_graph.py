#!/usr/bin/env python3
"""Writes the app's Dagger/Hilt object graph beside the synced sources, the way Hilt's annotation
processor and Gradle plugin would (neither runs in this build).

    python3 build/gen_graph.py <build-src>

Reads the sources that are in the build and writes into the same folder:
  * the missing Hilt_* base classes (activity, fragment, dialog, service, receiver, application);
  * <app package>/DaggerCyvafenApp_HiltComponents_SingletonC.java: the singleton component with its
    nested activity-retained, activity, fragment, view, view-with-fragment, view model and service
    components. They implement every *_GeneratedInjector, Hilt's entry points (the component managers,
    HiltViewModelFactory, HiltWorkerFactory), the @EntryPoint interfaces, the dagger-android
    subcomponents and ApplicationComponent's inject methods.

Every value comes from the first commit's generated pieces: X_Factory.newInstance (an @Inject
constructor), Module_ProvideYFactory.provideY (a @Provides method), X_MembersInjector.injectZ (an
@Inject field), X_AssistedFactory_Factory (workers), *_HiltModules$KeyModule (the Hilt view models; an X_Factory
of a ViewModel without one is a dagger-android view model, for CyvafenViewModelFactory's map, and is
keyed for Hilt too where a screen takes it through its default factory).
Where a piece is missing, the source stands in for it: a Kotlin class's primary constructor, a
Kotlin module's provide methods, an @Inject lateinit field set directly, a @HiltWorker's
@AssistedInject constructor, an X_GeneratedInjector interface.
Their annotations (qualifiers, scopes, @Binds) did not survive, so:
  * an interface with no binding of its own is bound to the class in the build that implements it
    (the one named like it when there are several);
  * where several bindings give one type (Retrofit, CoroutineDispatcher, ...), the one whose name
    matches the parameter or field name is taken (ioDispatcher -> providesIoDispatcher), else the
    one with the requester's version suffix (ApiModuleV5 -> provideRetrofitCyvafenV5), else the
    shortest name;
  * singletons (held through DoubleCheck): classes marked @Singleton, event buses, and the stores
    and clients named in SINGLETON_NAMES; everything else is made anew for each use, as Dagger does
    for unscoped bindings;
  * a Hilt_X extends the class that @AndroidEntryPoint(Base::class) names, else the one X's name
    and body point to (receiver, service, activity, bottom sheet, dialog, fragment).
A binding whose dependency is not in the build is left out, and so is everything that needs it; the
generated code says so in a comment. The graph grows as more packages come into the build.
"""
import glob
import os
import re
import sys
from collections import defaultdict

SINGLETON_NAMES = re.compile(
    r'(Prefs|PrefsV2|Repository|Repo|EventBus|Bus|Relay|Database|Dao|Retrofit|OkHttpClient|Gson'
    r'|Service|ServiceV\d|RemoteConfig|Analytics|Logger|API|Api|Cache|Store|Client)$')
JAVA_LANG = {'String', 'Object', 'Integer', 'Boolean', 'Long', 'Double', 'Float', 'Class', 'Void',
             'Character', 'Short', 'Byte', 'Number', 'Runnable', 'Iterable', 'CharSequence'}
PRIMS = {'int': 'Integer', 'boolean': 'Boolean', 'long': 'Long', 'double': 'Double',
         'float': 'Float', 'char': 'Character', 'short': 'Short', 'byte': 'Byte'}
KOTLIN_TYPES = {'Int': 'Integer', 'Boolean': 'Boolean', 'Long': 'Long', 'String': 'String',
                'Any': 'Object', 'Double': 'Double', 'Float': 'Float', 'Unit': 'void'}

# Components: name, parent, the Hilt interface its builder returns.
COMPONENTS = {
    'S': ('SingletonC', None),
    'R': ('ActivityRetainedC', 'S'),
    'A': ('ActivityC', 'R'),
    'F': ('FragmentC', 'A'),
    'V': ('ViewC', 'A'),
    'VF': ('ViewWithFragmentC', 'F'),
    'VM': ('ViewModelC', 'R'),
    'SV': ('ServiceC', 'S'),
}
# Values that a component holds from its builder: type -> (component, expression).
BOUND = {
    'android.app.Application': ('S', 'application'),
    'android.content.Context': ('S', 'application'),
    'androidx.lifecycle.SavedStateHandle': ('VM', 'savedStateHandle'),
    'dagger.hilt.android.ViewModelLifecycle': ('VM', 'viewModelLifecycle'),
    'dagger.hilt.android.ActivityRetainedLifecycle': ('R', 'lifecycle'),
    'android.app.Activity': ('A', 'activity'),
    'androidx.activity.ComponentActivity': ('A', '(androidx.activity.ComponentActivity) activity'),
    'androidx.fragment.app.FragmentActivity': ('A', '(androidx.fragment.app.FragmentActivity) activity'),
    'androidx.appcompat.app.AppCompatActivity': ('A', '(androidx.appcompat.app.AppCompatActivity) activity'),
    'androidx.fragment.app.Fragment': ('F', 'fragment'),
    'android.view.View': ('V', 'view'),
    'android.app.Service': ('SV', 'service'),
}
VM_MAP = 'java.util.Map<java.lang.Class<? extends androidx.lifecycle.ViewModel>,javax.inject.Provider<androidx.lifecycle.ViewModel>>'
WORKER_MAP = 'java.util.Map<java.lang.Class<? extends androidx.work.ListenableWorker>,javax.inject.Provider'
DISPATCHING = 'dagger.android.DispatchingAndroidInjector<java.lang.Object>'
HILT_WORKER_FACTORY = 'androidx.hilt.work.HiltWorkerFactory'


def ancestors(c):
    out = []
    while c:
        out.append(c)
        c = COMPONENTS[c][1]
    return out


def deeper(a, b):
    """The component that sees both a and b, or None when they are on different branches."""
    if a in ancestors(b):
        return b
    if b in ancestors(a):
        return a
    return None


def norm(t):
    t = re.sub(r'\s+', ' ', t.strip())
    t = re.sub(r'\s*([<>,])\s*', r'\1', t)
    return re.sub(r'\?\s*extends\s*', '? extends ', t)


def simple(fqn):
    return re.sub(r'<.*', '', fqn).split('.')[-1]


def lower_first(s):
    return s[:1].lower() + s[1:]


def match_name(s):
    s = s.lower()
    for p in ('provides', 'provide', 'bind'):
        if s.startswith(p):
            s = s[len(p):]
    for suf in ('provider', 'factory'):
        if s.endswith(suf) and len(s) > len(suf):
            s = s[:-len(suf)]
    return s


class Source:
    """One source file: package, imports, the classes it declares."""

    def __init__(self, path, text):
        self.path, self.text = path, text
        m = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
        self.pkg = m.group(1) if m else ''
        self.imports = {}
        for m in re.finditer(r'^\s*import\s+([\w.]+)(?:\s+as\s+(\w+))?\s*;?\s*$', text, re.M):
            self.imports[m.group(2) or m.group(1).split('.')[-1]] = m.group(1)

    def resolve(self, t, known=()):
        def one(m):
            tok = m.group(0)
            if tok in ('extends', 'super') or tok in PRIMS or tok == 'void':
                return tok
            first, _, rest = tok.partition('.')
            if first in self.imports:
                return self.imports[first] + ('.' + rest if rest else '')
            if not first[:1].isupper():
                return tok
            if first in JAVA_LANG:
                return 'java.lang.' + tok
            if first in KOTLIN_TYPES and self.path.endswith('.kt'):
                return 'java.lang.' + KOTLIN_TYPES[first]
            if first in ('Map', 'Set', 'List') and self.path.endswith('.kt'):
                return 'java.util.' + tok
            return (self.pkg + '.' if self.pkg else '') + tok
        t = re.sub(r'@\w+(\([^)]*\))?\s*', '', t)
        return norm(re.sub(r'[A-Za-z_][\w.]*', one, t))


def kotlin_type(t):
    t = re.sub(r'@[\w.]+\s*', '', t).strip().replace('?', '')
    return re.sub(r'\bout\s+', '? extends ', t)


def split_top(s, sep=','):
    out, depth, cur = [], 0, ''
    for ch in s:
        if ch in '<([':
            depth += 1
        elif ch in '>)]':
            depth -= 1
        if ch == sep and depth == 0:
            out.append(cur)
            cur = ''
        else:
            cur += ch
    if cur.strip():
        out.append(cur)
    return [x.strip() for x in out]


def java_params(src, params):
    out = []
    for p in split_top(params):
        p = re.sub(r'@[\w.]+(\([^)]*\))?\s*', '', p).replace('final ', '').strip()
        typ, name = p.rsplit(None, 1)
        out.append((src.resolve(typ), name))
    return out


def balanced(text, i):
    """Index after the bracket group that starts at text[i]."""
    depth = 0
    for j in range(i, len(text)):
        if text[j] in '(<':
            depth += 1
        elif text[j] in ')>':
            depth -= 1
            if depth == 0:
                return j + 1
    return len(text)


class Graph:
    def __init__(self, root):
        self.root = root
        self.sources = {}      # path -> Source
        self.classes = {}      # fqn -> dict(src, supers, kind, head)
        self.bindings = defaultdict(list)   # type -> [Binding]
        self.members = defaultdict(list)    # class fqn -> [(injector class, method, type, name)]
        self.injectors = {}    # target fqn -> (GeneratedInjector fqn, method)
        self.viewmodels = []   # view model fqns (from the KeyModules)
        self.workers = {}      # worker fqn -> assisted factory binding
        self.android_injectors = []  # (subcomponent factory fqn, target fqn)
        self.entry_points = []  # (interface fqn, [(method, type)])
        self.app_component = None    # (fqn, [(method, param type)])
        self._supers = {}
        for d, _, files in os.walk(root):
            for f in files:
                if f.endswith(('.java', '.kt')):
                    p = os.path.join(d, f)
                    with open(p, encoding='utf-8', errors='replace') as fh:
                        self.sources[p] = Source(p, fh.read())
        for s in self.sources.values():
            self.index_classes(s)
        for s in self.sources.values():
            self.read_generated(s)
        for c, info in self.classes.items():   # @Inject fields of classes whose MembersInjector is missing
            src = info['src']
            if c in self.members or not src.path.endswith('/' + simple(c) + '.kt'):
                continue
            for m in re.finditer(r'@Inject\s+(?:@[\w.]+(?:\([^)]*\))?\s+)*(?:(?:internal|public)\s+)?lateinit\s+var\s+'
                                 r'(\w+)\s*:\s*([\w.<>, ?]+?)\s*$', src.text, re.M):
                self.members[c].append((None, m.group(1), src.resolve(kotlin_type(m.group(2))), m.group(1)))

    # ---- reading -------------------------------------------------------------------------------
    def index_classes(self, s):
        for m in re.finditer(r'^([ \t]*(?:@[\w.]+(?:\([^)]*\))?\s+)*)((?:(?:public|private|internal|'
                             r'abstract|open|final|sealed|data|inner|protected|static)\s+)*)'
                             r'(class|interface|object)\s+([\w$]+)', s.text, re.M):
            if m.group(1).strip().startswith('//') or (len(m.group(1)) - len(m.group(1).lstrip())) > 4:
                continue
            name, i = m.group(4), m.end()
            if i < len(s.text) and s.text[i] == '<':
                i = balanced(s.text, i)
            rest = s.text[i:i + 3000]
            mm = re.match(r'[\s\w@]*?(?:constructor\s*)?(?=\()', rest)
            i0 = i
            if mm and not s.path.endswith('.java'):
                i += mm.end()
                i0 = i
                i = balanced(s.text, i)
                rest = s.text[i:i + 3000]
            ctor = s.text[i0:i] if mm and not s.path.endswith('.java') else None
            supers = []
            if s.path.endswith('.java'):
                h = re.match(r'\s*(?:extends\s+([^{]*?))?\s*(?:implements\s+([^{]*))?\{', rest)
                if h:
                    supers = split_top((h.group(1) or '') + (',' + h.group(2) if h.group(2) else ''))
            else:
                h = re.match(r'\s*:\s*([^{]*?)(?:\{|\n\s*\n|$)', rest, re.S)
                if h:
                    supers = split_top(re.sub(r'\bwhere\b.*', '', h.group(1), flags=re.S))
            supers = [s.resolve(re.sub(r'\(.*', '', x, flags=re.S).split(' by ')[0]) for x in supers if x]
            fqn = (s.pkg + '.' if s.pkg else '') + name
            self.classes.setdefault(fqn, dict(src=s, supers=supers, kind=m.group(3), ctor=ctor,
                                              mods=m.group(2), annotations=m.group(1), at=m.start()))

    def read_generated(self, s):
        name = os.path.basename(s.path)[:-5]
        fqn = (s.pkg + '.' if s.pkg else '') + name
        if not s.path.endswith('.java'):
            # A view model that a screen takes through its default factory (by viewModels(),
            # activityViewModels(), hiltViewModel()): Hilt's factory makes only the keyed ones, so
            # one with a factory and no KeyModule (a dagger-android one) is keyed too.
            for m in re.finditer(r':\s*([\w.]+)\s+by\s+(?:activityViewModels|viewModels)\(\)'
                                 r'|by\s+(?:activityViewModels|viewModels)<([\w.]+)>\(\)'
                                 r'|hiltViewModel<([\w.]+)>\(\)|:\s*([\w.]+)\s*=\s*hiltViewModel\(\)', s.text):
                vm = s.resolve(next(x for x in m.groups() if x))
                self.viewmodels.append((vm.rpartition('.')[0], simple(vm)))
            if re.search(r'@Provides\b', s.text) or re.search(r'^(?:class|object) \w+Module(V\d+)?\b', s.text, re.M):
                self.read_kotlin_module(s)
            if re.search(r'@EntryPoint\b', s.text):
                for m in re.finditer(r'interface\s+(\w+)\s*\{(.*?)\n\}', s.text, re.S):
                    meths = [(x.group(1), s.resolve(x.group(2)))
                             for x in re.finditer(r'fun\s+(\w+)\s*\(\s*\)\s*:\s*([\w.<>, ?]+)', m.group(2))]
                    self.entry_points.append((s.pkg + '.' + m.group(1), meths))
            if name == 'ApplicationComponent' and 'AndroidInjector<' in s.text:
                meths = [(x.group(1), s.resolve(x.group(2)))
                         for x in re.finditer(r'fun\s+(inject)\s*\(\s*\w+\s*:\s*([\w.]+)\s*\)', s.text)]
                app = re.search(r'AndroidInjector<(\w+)>', s.text)
                meths.append(('inject', s.resolve(app.group(1))))
                self.app_component = (fqn, meths)
            return
        statics = {m.group(2): (s.resolve(m.group(1)), java_params(s, m.group(3)))
                   for m in re.finditer(r'public static\s+(?:<[^>]*>\s+)?([\w.<>?, \[\]]+?)\s+([\w$]+)\s*\(([^)]*)\)',
                                        s.text)}
        if name.endswith('_MembersInjector'):
            target = fqn[:-len('_MembersInjector')]
            for meth, (_, params) in statics.items():
                if meth.startswith('inject') and len(params) == 2:
                    self.members[target].append((fqn, meth, params[1][0], params[1][1]))
        elif name.endswith('_GeneratedInjector'):
            m = re.search(r'void\s+(\w+)\s*\(\s*([\w.]+)\s+\w+\)', s.text)
            if m:
                self.injectors[s.resolve(m.group(2))] = (fqn, m.group(1))
        elif name.endswith('_HiltModules$KeyModule'):
            self.viewmodels.append((s.pkg, name[:-len('_HiltModules$KeyModule')]))
        elif name.endswith('_HiltModules') and 'class KeyModule' in s.text:  # KeyModule nested
            self.viewmodels.append((s.pkg, name[:-len('_HiltModules')]))
        elif name.endswith('Subcomponent') and 'AndroidInjector<' in s.text:
            t = re.search(r'AndroidInjector<([\w.]+)>', s.text)
            self.android_injectors.append((fqn + '.Factory', s.resolve(t.group(1))))
        elif name.endswith('_AssistedFactory_Factory') and 'newInstance' in statics:
            t, params = statics['newInstance']
            worker = fqn[:-len('_AssistedFactory_Factory')]
            self.workers[worker] = Binding(t, simple(t), params, fqn + '.newInstance', False, fqn)
        elif name.endswith('_Factory') and 'newInstance' in statics:
            t, params = statics['newInstance']
            self.add(Binding(t, simple(t), params, fqn + '.newInstance', None, fqn))
        elif re.search(r'_[\w$]+Factory$', name):
            module = name.split('_')[0]
            for meth, (t, params) in statics.items():
                if meth in ('create', 'newInstance', 'get') or t == 'void':
                    continue
                needs_module = bool(params) and simple(params[0][0]) == module
                b = Binding(t, meth, params[1:] if needs_module else params, fqn + '.' + meth, None, fqn,
                            module=s.resolve(module) if needs_module else None)
                self.add(b)

    def read_kotlin_module(self, s):
        """@Provides methods of a Kotlin module that has no generated factories in the build."""
        at = s.text.index('@Provides') if '@Provides' in s.text else len(s.text)
        m = list(re.finditer(r'^(?:\w+\s+)*(class|object)\s+(\w+)', s.text[:at], re.M))[-1]
        module = s.pkg + '.' + m.group(2)
        provides = r'@Provides\b(?:\s*@[\w.]+(?:\([^)]*\))?)*\s*' if at < len(s.text) else r'^\s+'
        for p in re.finditer(provides + r'((?:internal\s+|public\s+)*)fun\s+(\w+)\s*\(', s.text, re.M):
            factory = module + '_' + p.group(2)[:1].upper() + p.group(2)[1:] + 'Factory'
            own = re.compile(re.escape(simple(factory)[:-len('Factory')]) + r'(\$\w+)?Factory\.java$')
            if any(os.path.dirname(q) == os.path.dirname(s.path) and own.match(os.path.basename(q))
                   for q in self.sources):
                continue   # the first commit's factory serves this method
            stem = os.path.join(os.path.dirname(s.path), simple(factory)[:-len('Factory')])
            if glob.glob(glob.escape(stem) + '$*Factory.java'):
                continue   # its factory is in the build under the internal name (Name$module)
            end = balanced(s.text, p.end() - 1)
            params = s.text[p.end():end - 1]
            ret = re.match(r'\s*:\s*([\w.<>, ?]+?)\s*[={]', s.text[end:end + 300])
            ret = ret or re.match(r'\s*=[^\n]*\bas\s+([\w.<>]+)\s*$', s.text[end:end + 300], re.M)
            if not ret:
                continue
            deps = []
            for q in split_top(params):
                q = re.sub(r'@[\w.:]+(\([^)]*\))?\s*', '', q)
                name, typ = q.split(':', 1)
                deps.append((s.resolve(kotlin_type(typ)), name.strip()))
            # internal members get the Kotlin module name (the artifactId) in their JVM name
            meth = p.group(2) + ('$appkinedu' if 'internal' in p.group(1) else '')
            owner = module + '.INSTANCE' if m.group(1) == 'object' else None
            b = Binding(s.resolve(kotlin_type(ret.group(1))), p.group(2), deps,
                        (owner + '.' + meth) if owner else meth, None, module + '.' + p.group(2),
                        module=None if owner else module)
            b.kotlin_module = not owner
            self.add(b)

    def add(self, b):
        self.bindings[b.type].append(b)

    def kotlin_binding(self, fqn, assisted=False):
        """A class with no factory in the build: its Kotlin primary constructor, called directly."""
        info = self.classes.get(fqn)
        if info and info['kind'] == 'object' and not re.search(r'private|internal', info['mods']):
            b = Binding(fqn, simple(fqn), [], fqn + '.INSTANCE', False, fqn + ' (Kotlin object)')
            self.add(b)
            return b
        if not info or info['kind'] != 'class' or not info['src'].path.endswith('.kt') \
                or re.search(r'abstract|sealed|private|inner|data', info['mods']):
            return None
        if info['ctor'] is None and re.search(r'\bconstructor\s*\(', info['src'].text[info['at']:]):
            return None   # only secondary constructors
        if re.search(r'(private|protected|internal)\s+constructor', info['src'].text[info['at']:info['at'] + 400]):
            return None
        deps = []
        for p in split_top((info['ctor'] or '()').strip()[1:-1]):
            if assisted and '@Assisted' in p:
                continue
            p = re.sub(r'@[\w.:]+(\([^)]*\))?\s*', '', p.split('=')[0])
            p = re.sub(r'^\s*((private|public|internal|protected|override|val|var)\s+)*', '', p)
            if ':' not in p or '->' in p:
                return None
            name, typ = p.split(':', 1)
            deps.append((info['src'].resolve(kotlin_type(typ)), name.strip()))
        b = Binding(fqn, simple(fqn), deps, 'new ' + fqn, None, fqn + ' (Kotlin constructor)')
        if not assisted:
            self.add(b)
        return b

    def supertypes(self, fqn, seen=None):
        if seen is None:
            if fqn not in self._supers:
                self._supers[fqn] = frozenset(self.supertypes(fqn, set()))
            return self._supers[fqn]
        info = self.classes.get(re.sub(r'<.*', '', fqn))
        for sup in (info['supers'] if info else []):
            base = re.sub(r'<.*', '', sup)
            if base not in seen:
                seen.add(base)
                self.supertypes(base, seen)
        return seen

    def singleton(self, b):
        base = re.sub(r'<.*', '', b.type)
        info = self.classes.get(base)
        marked = info and '@Singleton' in info['src'].text[max(0, info['at'] - 200):info['at'] + 400]
        buses = any(re.search(r'(EventBus|Bus|Relay)$', simple(x)) for x in self.supertypes(base))
        return bool(marked or buses or SINGLETON_NAMES.search(simple(base)))


class Binding:
    count = 0

    def __init__(self, type_, name, deps, call, scoped, origin, module=None):
        self.type, self.name, self.deps, self.call = type_, name, deps, call
        self.scoped, self.origin, self.module = scoped, origin, module
        self.level = None
        self.args = None
        self.missing = None


class Writer:
    """Resolves requests to bindings and emits the component methods."""

    def __init__(self, g):
        self.g = g
        self.methods = defaultdict(list)  # component -> java lines
        self.emitted = {}                 # id(binding) -> method name
        self.busy = set()
        self.modules = {}
        self.worker_maps = []
        self.context = ''
        self.n = 0

    def pick(self, t, pname):
        """The binding for type t requested under the name pname, or a reason why there is none."""
        cands = self.g.bindings.get(t, [])
        if not cands and '<' not in t and t not in BOUND:
            kb = self.g.kotlin_binding(t)
            cands = [kb] if kb else []
        if not cands and '<' not in t and t not in BOUND:
            impls = [c for c, info in self.g.classes.items()
                     if info['kind'] == 'class' and 'abstract' not in info['mods'] and t in self.g.supertypes(c)]
            cands = [b for c in impls for b in (self.g.bindings.get(c) or [self.g.kotlin_binding(c)]) if b]
            named = [b for b in cands if simple(b.type) in (simple(t)[1:], simple(t) + 'Impl', 'Default' + simple(t))]
            cands = named or cands
        if len(cands) > 1 and pname:
            want = match_name(pname)
            best = [b for b in cands if match_name(b.name) == want] or \
                   [b for b in cands if want in match_name(b.name) or match_name(b.name) in want]
            if best:
                cands = best
        if len(cands) > 1:   # ApiModuleV5's services take the V5 Retrofit, ApiModule's the plain one
            version = lambda n: (re.findall(r'V\d+', n) or [''])[-1]
            same = [b for b in cands if version(b.name) == version(self.context)]
            cands = sorted(same or cands, key=lambda b: len(b.name))
        return cands[0] if cands else None

    def expr(self, t, pname, where):
        """Java expression for a value of type t in component `where`, or (None, reason)."""
        m = re.match(r'(javax\.inject\.Provider|dagger\.Lazy|dagger\.internal\.Provider)<(.*)>$', t)
        if m:
            e, why = self.expr(m.group(2), pname, where)
            if e is None:
                return None, why
            lam = '(javax.inject.Provider<%s>) () -> %s' % (m.group(2), e)
            if m.group(1) == 'dagger.Lazy':
                return 'dagger.internal.DoubleCheck.lazy(%s)' % lam, None
            return lam.replace('javax.inject', 'dagger.internal') if 'dagger.internal' in m.group(1) else lam, None
        if t in BOUND:
            comp, e = BOUND[t]
            return (e, None) if comp in ancestors(where) else (None, '%s is only bound in %s' % (t, COMPONENTS[comp][0]))
        if t == self.g.app:
            return '(%s) application' % t, None
        special = {VM_MAP: 'viewModelMap()', DISPATCHING: 'androidInjector()',
                   HILT_WORKER_FACTORY: 'hiltWorkerFactory()'}
        if t in special:
            return special[t], None
        m = re.match(re.escape(WORKER_MAP) + r'<(.*)>>$', t)
        if m:   # the app's own worker factory map, keyed by worker class
            if (t, m.group(1)) not in self.worker_maps:
                self.worker_maps.append((t, m.group(1)))
            return 'childWorkerFactories%d()' % self.worker_maps.index((t, m.group(1))), None
        b = self.pick(t, pname)
        if b is None:
            return None, 'no binding for %s in the build' % t
        name = self.emit(b)
        if b.level is None and not b.missing:   # a cycle: Dagger breaks it through Provider/Lazy
            return name + '()', None
        if b.missing:
            return None, b.missing
        if b.level not in ancestors(where):
            return None, '%s needs %s' % (simple(t), COMPONENTS[b.level][0])
        return name + '()', None

    def emit(self, b):
        """Emits b's method in the deepest component its dependencies need; returns its name."""
        if id(b) in self.emitted:
            return self.emitted[id(b)]
        self.n += 1
        name = 'get%s%d' % (simple(b.type).replace('$', '_'), self.n)
        self.emitted[id(b)] = name
        level, args = 'S', []
        outer, self.context = self.context, b.name + ' ' + (b.module or '')
        # work out the level: try each component from the outermost
        for where in ('S', 'SV', 'R', 'A', 'VM', 'F', 'V', 'VF'):
            args, why = [], None
            for t, p in b.deps:
                e, why = self.expr(t, p, where)
                if e is None:
                    break
                args.append(e)
            if why is None:
                level = where
                break
        else:
            self.context = outer
            b.missing = '%s left out: %s' % (simple(b.type), why)
            self.methods['S'].append('  // %s (%s)' % (b.missing, b.origin.split('.')[-1]))
            return name
        self.context = outer
        b.level = level
        if b.call.endswith('.INSTANCE'):
            call = b.call
        elif getattr(b, 'kotlin_module', False):
            call = '%s.%s(%s)' % (self.module(b.module), b.call, ', '.join(args))
        else:
            call = b.call + '(' + ', '.join(([self.module(b.module)] if b.module else []) + args) + ')'
        if simple(b.origin).endswith('_Factory') and b.call.endswith('newInstance'):
            call = self.inject_members_expr(b.type, call, level)
        t = b.type if b.type not in PRIMS else PRIMS[b.type]
        lines = self.methods[level]
        lines.append('  // %s' % b.origin.split('.')[-1])
        if b.scoped is None:
            b.scoped = self.g.singleton(b) and level == 'S'
        if b.scoped:
            lines.append('  private final dagger.internal.Provider<%s> %sProvider = dagger.internal.DoubleCheck.provider('
                         '(dagger.internal.Provider<%s>) () -> %s);' % (t, name, t, call))
            lines.append('  %s %s() { return %sProvider.get(); }' % (t, name, name))
        else:
            lines.append('  %s %s() { return %s; }' % (t, name, call))
        return name

    def module(self, fqn):
        if fqn not in self.modules:
            self.modules[fqn] = 'module%d' % len(self.modules)
            self.methods['S'].append('  private final %s %s = new %s();' % (fqn, self.modules[fqn], fqn))
        return self.modules[fqn]

    def inject_members_expr(self, t, call, where):
        body = self.member_lines(t, 'instance', where)
        if not body:
            return call
        self.n += 1
        helper = 'injectMembers%d' % self.n
        self.methods[where].append('  private %s %s(%s instance) {\n%s\n    return instance;\n  }'
                                   % (t, helper, t, '\n'.join(body)))
        return '%s(%s)' % (helper, call)

    def member_lines(self, t, var, where):
        """Calls of the first commit's X_MembersInjector for t and its superclasses."""
        out = []
        chain = [t] + sorted(self.g.supertypes(t))
        for c in chain:
            for inj, meth, typ, pname in self.g.members.get(c, []):
                e, why = self.expr(typ, pname, where)
                if e is None:
                    out.append('    // %s.%s skipped: %s' % (simple(inj or c), meth, why))
                elif inj is None:   # no MembersInjector in the first commit: the field itself
                    out.append('    ((%s) %s).%s = %s;' % (c, var, meth, e))
                else:
                    out.append('    %s.%s(%s, %s);' % (inj, meth, var, e))
            lib = {'dagger.android.support.DaggerFragment', 'dagger.android.support.DaggerAppCompatActivity',
                   'dagger.android.support.DaggerDialogFragment', 'dagger.android.support.DaggerAppCompatDialogFragment',
                   'dagger.android.DaggerActivity', 'dagger.android.DaggerFragment', 'dagger.android.DaggerService',
                   'dagger.android.DaggerBroadcastReceiver', 'dagger.android.DaggerDialogFragment'}
            if c in lib:
                out.append('    %s_MembersInjector.injectAndroidInjector(%s, androidInjector());' % (c, var))
        return out


def component_kind(g, t):
    sup = g.supertypes(t) | {t}
    names = {simple(x) for x in sup}
    if g.app == t:
        return 'S'
    for x in sup:
        base = g.hilt_bases.get(x)
        if base:
            names.add(simple(base))
    if names & {'BroadcastReceiver'} or any(n.endswith('Receiver') for n in names):
        return 'S'
    if any(n.endswith('Service') for n in names):
        return 'SV'
    if any(n.endswith('Fragment') for n in names):
        return 'F'
    if any(n.endswith('Activity') for n in names):
        return 'A'
    if 'Application' in names:
        return 'S'
    return 'V'


def hilt_base(g, info, text, name):
    """The framework class that a class's Hilt_ base extends."""
    if '@HiltAndroidApp' in info['annotations']:
        return 'android.app.Application'
    m = re.search(r'@AndroidEntryPoint\((\w+)::class\)', info['annotations'])
    if m:
        return info['src'].resolve(m.group(1))
    body = text
    if name.endswith('Receiver') or 'override fun onReceive' in body:
        return 'android.content.BroadcastReceiver'
    if 'onMessageReceived' in body or 'onNewToken' in body:
        return 'com.google.firebase.messaging.FirebaseMessagingService'
    if name.endswith('Service') or 'onStartCommand' in body:
        return 'androidx.lifecycle.LifecycleService' if 'lifecycleScope' in body else 'android.app.Service'
    if name.endswith('Activity'):
        return 'androidx.appcompat.app.AppCompatActivity'
    if 'BottomSheet' in name or 'BottomSheetDialog' in body or 'BottomSheetBehavior' in body:
        return 'com.google.android.material.bottomsheet.BottomSheetDialogFragment'
    if name.endswith(('Dialog', 'DialogFragment')) or re.search(
            r'(?<![.\w])dismiss(AllowingStateLoss)?\(|(?<![.\w])dialog[?!]|onCreateDialog|requireDialog|override fun (getTheme\b|(onDismiss|onCancel)\(\w+: DialogInterface)',
            body, re.M):
        return 'androidx.fragment.app.DialogFragment'
    return 'androidx.fragment.app.Fragment'


HILT_ACTIVITY = '''package {pkg};

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt's base of {name}: injects it when its context becomes available. */
public abstract class Hilt_{name} extends {base} implements GeneratedComponentManagerHolder {{
  private SavedStateHandleHolder savedStateHandleHolder;

  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_{name}() {{
    super();
    _initHiltInternal();
  }}

  Hilt_{name}(int contentLayoutId) {{
    super(contentLayoutId);
    _initHiltInternal();
  }}

  private void _initHiltInternal() {{
    addOnContextAvailableListener(context -> inject());
  }}

  private void initSavedStateHandleHolder() {{
    if (getApplication() instanceof GeneratedComponentManagerHolder) {{
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {{
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }}
    }}
  }}

  @Override
  protected void onCreate(android.os.Bundle savedInstanceState) {{
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }}

  @Override
  protected void onDestroy() {{
    super.onDestroy();
    if (savedStateHandleHolder != null) {{
      savedStateHandleHolder.clear();
    }}
  }}

  @Override
  public final Object generatedComponent() {{
    return this.componentManager().generatedComponent();
  }}

  protected ActivityComponentManager createComponentManager() {{
    return new ActivityComponentManager(this);
  }}

  @Override
  public final ActivityComponentManager componentManager() {{
    if (componentManager == null) {{
      synchronized (componentManagerLock) {{
        if (componentManager == null) {{
          componentManager = createComponentManager();
        }}
      }}
    }}
    return componentManager;
  }}

  protected void inject() {{
    if (!injected) {{
      injected = true;
      (({injector}) this.generatedComponent()).{method}(UnsafeCasts.<{name}>unsafeCast(this));
    }}
  }}

  @Override
  public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {{
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }}
}}
'''

HILT_FRAGMENT = '''package {pkg};

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt's base of {name}: injects it when it is attached to its activity. */
public abstract class Hilt_{name} extends {base} implements GeneratedComponentManagerHolder {{
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_{name}() {{
    super();
  }}

  Hilt_{name}(int contentLayoutId) {{
    super(contentLayoutId);
  }}

  @Override
  public void onAttach(Context context) {{
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }}

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {{
    super.onAttach(activity);
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }}

  private void initializeComponentContext() {{
    if (componentContext == null) {{
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }}
  }}

  @Override
  public Context getContext() {{
    if (super.getContext() == null) {{
      return null;
    }}
    initializeComponentContext();
    return componentContext;
  }}

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {{
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }}

  @Override
  public final Object generatedComponent() {{
    return this.componentManager().generatedComponent();
  }}

  protected FragmentComponentManager createComponentManager() {{
    return new FragmentComponentManager(this);
  }}

  @Override
  public final FragmentComponentManager componentManager() {{
    if (componentManager == null) {{
      synchronized (componentManagerLock) {{
        if (componentManager == null) {{
          componentManager = createComponentManager();
        }}
      }}
    }}
    return componentManager;
  }}

  protected void inject() {{
    if (!injected) {{
      injected = true;
      (({injector}) this.generatedComponent()).{method}(UnsafeCasts.<{name}>unsafeCast(this));
    }}
  }}

  @Override
  public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {{
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }}
}}
'''

HILT_SERVICE = '''package {pkg};

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt's base of {name}: injects it in onCreate. */
public abstract class Hilt_{name} extends {base} implements GeneratedComponentManagerHolder {{
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public void onCreate() {{
    inject();
    super.onCreate();
  }}

  @Override
  public final Object generatedComponent() {{
    return this.componentManager().generatedComponent();
  }}

  protected ServiceComponentManager createComponentManager() {{
    return new ServiceComponentManager(this);
  }}

  @Override
  public final ServiceComponentManager componentManager() {{
    if (componentManager == null) {{
      synchronized (componentManagerLock) {{
        if (componentManager == null) {{
          componentManager = createComponentManager();
        }}
      }}
    }}
    return componentManager;
  }}

  protected void inject() {{
    if (!injected) {{
      injected = true;
      (({injector}) this.generatedComponent()).{method}(UnsafeCasts.<{name}>unsafeCast(this));
    }}
  }}
}}
'''

HILT_RECEIVER = '''package {pkg};

import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt's base of {name}: injects it on its first broadcast. */
public abstract class Hilt_{name} extends {base} {{
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {{
    inject(context);
  }}

  protected void inject(Context context) {{
    if (!injected) {{
      synchronized (injectedLock) {{
        if (!injected) {{
          (({injector}) BroadcastReceiverComponentManager.generatedComponent(context)).{method}(UnsafeCasts.<{name}>unsafeCast(this));
          injected = true;
        }}
      }}
    }}
  }}
}}
'''

HILT_APP = '''package {pkg};

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's base of {name}: builds the singleton component and injects the application in onCreate.
 * It also hands the component's dagger-android injector to the classes that inject themselves
 * through AndroidInjection/AndroidSupportInjection or extend Dagger* classes.
 */
public abstract class Hilt_{name} extends {base} implements GeneratedComponentManagerHolder, dagger.android.HasAndroidInjector {{
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> {component}.builder().applicationContextModule(new ApplicationContextModule(Hilt_{name}.this)).build());

  @Override
  public final ApplicationComponentManager componentManager() {{
    return componentManager;
  }}

  @Override
  public final Object generatedComponent() {{
    return this.componentManager().generatedComponent();
  }}

  @Override
  public void onCreate() {{
    hiltInternalInject();
    super.onCreate();
  }}

  protected void hiltInternalInject() {{
    if (!injected) {{
      injected = true;
      (({injector}) generatedComponent()).{method}(UnsafeCasts.<{name}>unsafeCast(this));
    }}
  }}

  @Override
  public dagger.android.AndroidInjector<Object> androidInjector() {{
    return (({component}) generatedComponent()).androidInjector();
  }}
}}
'''


def write_hilt_classes(g, out):
    """Hilt_X for each class that extends a Hilt_X the build lacks."""
    g.hilt_bases = {}
    written = []
    for fqn, info in list(g.classes.items()):
        s = info['src']
        hs = [x for x in info['supers'] if simple(x).startswith('Hilt_')]
        if not hs or not s.path.endswith('.kt'):
            continue
        hfqn = re.sub(r'<.*', '', hs[0])
        name = simple(fqn)
        if simple(hfqn) != 'Hilt_' + name:
            continue
        text = s.text[info['at']:]
        base = hilt_base(g, info, text, name)
        g.hilt_bases[hfqn] = base
        if hfqn in g.classes:
            continue
        inj = g.injectors.get(fqn)
        if inj is None:
            inj = (fqn + '_GeneratedInjector', 'inject' + name)
            path = os.path.join(out, *s.pkg.split('.'), name + '_GeneratedInjector.java')
            with open(path, 'w') as fh:
                fh.write('package %s;\n\n/** The component that injects %s implements this. */\n'
                         'public interface %s_GeneratedInjector {\n  void inject%s(%s %s);\n}\n'
                         % (s.pkg, name, name, name, name, lower_first(name)))
            g.injectors[fqn] = inj
        if base.endswith('Receiver'):
            tpl = HILT_RECEIVER
        elif base.endswith('Service'):
            tpl = HILT_SERVICE
        elif base.endswith('Activity'):
            tpl = HILT_ACTIVITY
        elif base.endswith('Application'):
            tpl = HILT_APP
        else:
            tpl = HILT_FRAGMENT
        path = os.path.join(out, *s.pkg.split('.'), 'Hilt_%s.java' % name)
        with open(path, 'w') as fh:
            fh.write(tpl.format(pkg=s.pkg, name=name, base=base, injector=inj[0], method=inj[1],
                                component=g.component_fqn))
        g.classes[hfqn] = dict(src=s, supers=[base], kind='class', mods='abstract', annotations='', at=0)
        written.append(hfqn)
    return written


def write_components(g, out):
    w = Writer(g)
    comp = {k: [] for k in COMPONENTS}      # component -> extra lines (inject methods etc.)
    impls = {k: ['dagger.hilt.internal.GeneratedComponent'] for k in COMPONENTS}
    # Injection targets (the *_GeneratedInjector interfaces)
    for target, (iface, meth) in sorted(g.injectors.items()):
        where = component_kind(g, target)
        impls[where].append(iface)
        comp[where].append('  @Override\n  public void %s(%s instance) {\n%s\n  }'
                           % (meth, target, '\n'.join(w.member_lines(target, 'instance', where))))
    # @EntryPoint interfaces of the singleton component
    for iface, meths in g.entry_points:
        impls['S'].append(iface)
        for meth, t in meths:
            e, why = w.expr(t, meth, 'S')
            comp['S'].append('  @Override\n  public %s %s() {\n    %s\n  }'
                             % (t, meth, 'return %s;' % e if e else 'throw new IllegalStateException("%s");' % why))
    # ApplicationComponent (dagger-android's explicit inject methods)
    if g.app_component:
        impls['S'].append(g.app_component[0])
        for meth, t in g.app_component[1]:
            comp['S'].append('  @Override\n  public void %s(%s instance) {\n%s\n  }'
                             % (meth, t, '\n'.join(w.member_lines(t, 'instance', 'S'))))
    # dagger-android: one injector factory per subcomponent, keyed by the injected class
    entries = []
    named = {t for _, t in g.android_injectors}
    for c, info in sorted(g.classes.items()):   # classes that inject themselves but have no subcomponent
        text = info['src'].text
        if c not in named and info['kind'] == 'class' and (
                re.search(r'Android(Support)?Injection\.inject\(this\)', text)
                or any(simple(x).startswith('Dagger') for x in info['supers'])) and simple(c) + '.' in info['src'].path:
            g.android_injectors.append(('dagger.android.AndroidInjector.Factory<%s>' % c, c))
    for factory, target in sorted(g.android_injectors):
        lines = w.member_lines(target, 'instance', 'S')
        entries.append('    map.put(%s.class, () -> (%s) arg -> instance -> {\n%s\n    });'
                       % (target, factory, '\n'.join('  ' + x for x in lines)))
    comp['S'].append('''  /** dagger-android's injector for the classes that its subcomponents name. */
  public dagger.android.DispatchingAndroidInjector<Object> androidInjector() {
    java.util.Map<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>> map = new java.util.HashMap<>();
%s
    return dagger.android.DispatchingAndroidInjector_Factory.newInstance(map, java.util.Collections.emptyMap());
  }''' % '\n'.join(entries))
    # View models: Hilt's key map (activity) and provider map (view model component)
    vms = []
    for pkg, vm in sorted(set(g.viewmodels)):
        fq = sorted((c for c in g.classes if simple(c) == vm and (g.bindings.get(c) or g.kotlin_binding(c))),
                    key=lambda c: not c.startswith(pkg + '.'))
        if fq:
            vms.append(fq[0])
        else:
            comp['S'].append('  // view model %s: no factory in the build' % vm)
    keys = '\n'.join('    map.put(%s.class, true);' % v for v in vms)
    vm_entries, s_entries = [], []
    for v in vms:
        e, why = w.expr(v, None, 'VM')
        vm_entries.append('    map.put(%s.class, () -> %s);' % (v, e) if e else '    // %s' % why)
        e, why = w.expr(v, None, 'S')
        if e:
            s_entries.append('    map.put(%s.class, () -> %s);' % (v, e))
    # dagger-android's view models (an X_Factory, no KeyModule) only reach CyvafenViewModelFactory
    for v in sorted({b.type for bs in g.bindings.values() for b in bs if b.origin.endswith('_Factory')} - set(vms)):
        if 'androidx.lifecycle.ViewModel' in g.supertypes(v):
            e, why = w.expr(v, None, 'S')
            s_entries.append('    map.put(%s.class, () -> %s);' % (v, e) if e else '    // %s' % why)
    comp['VM'].append('''  @Override
  public java.util.Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
    java.util.Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> map = new java.util.HashMap<>();
%s
    return map;
  }

  @Override
  public java.util.Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    return java.util.Collections.emptyMap();
  }''' % '\n'.join(vm_entries))
    comp['S'].append('''  /** The view models that need nothing of a view model component, for CyvafenViewModelFactory. */
  %s viewModelMap() {
    %s map = new java.util.HashMap<>();
%s
    return map;
  }''' % (VM_MAP, VM_MAP, '\n'.join(s_entries)))
    comp['A'].append('''  private java.util.Map<Class<?>, Boolean> viewModelKeys() {
    java.util.Map<Class<?>, Boolean> map = new java.util.HashMap<>();
%s
    return map;
  }''' % keys)
    # Workers: the first commit's assisted factories (ChildWorkerFactory) serve both worker factories
    wentries, centries = [], []
    for c, info in sorted(g.classes.items()):   # @HiltWorker classes that have no assisted factory
        if '@HiltWorker' in info['annotations'] and c not in g.workers:
            b = g.kotlin_binding(c, assisted=True)
            if b:
                b.call = 'new ' + c
                b.deps = b.deps
                g.workers[c] = b
    for worker, b in sorted(g.workers.items()):
        args, why = [], None
        for t, p in b.deps:
            e, why = w.expr(t, p, 'S')
            if e is None:
                break
            args.append(e)
        if why:
            wentries.append('    // %s left out: %s' % (simple(worker), why))
            continue
        if b.call.startswith('new '):   # a @HiltWorker: context and parameters are its assisted arguments
            wentries.append('    map.put("%s", () -> (context, params) -> %s(%s));'
                            % (worker, b.call, ', '.join(['context', 'params'] + args)))
            continue
        make = '%s(%s)' % (b.call, ', '.join(args))
        wentries.append('    map.put("%s", () -> (context, params) -> %s.create(context, params));' % (worker, make))
        centries.append((simple(b.type), worker, make))
    comp['S'].append('''  /** Hilt's worker factory over the workers' assisted factories. */
  public androidx.hilt.work.HiltWorkerFactory hiltWorkerFactory() {
    java.util.Map<String, javax.inject.Provider<androidx.hilt.work.WorkerAssistedFactory<? extends androidx.work.ListenableWorker>>> map = new java.util.HashMap<>();
%s
    return androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory.provideFactory(map);
  }''' % '\n'.join(wentries))
    for i, (mt, factory) in enumerate(w.worker_maps):
        lines = ['    map.put(%s.class, () -> %s);' % (wk, make) for ft, wk, make in centries
                 if factory in g.supertypes(g.workers[wk].type)]
        comp['S'].append('''  /** The same workers for CyvafenWorkerFactory. */
  %s childWorkerFactories%d() {
    %s map = new java.util.HashMap<>();
%s
    return map;
  }''' % (mt, i, mt, i and '' or '', '\n'.join(lines)) if False else '''  /** The same workers for CyvafenWorkerFactory. */
  %s childWorkerFactories%d() {
    %s map = new java.util.HashMap<>();
%s
    return map;
  }''' % (mt, i, mt, '\n'.join(lines)))

    pkg, cls = g.component_fqn.rsplit('.', 1)
    H = 'dagger.hilt.android.internal'
    impls['S'] += [H + '.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint',
                   H + '.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint']
    impls['R'] += ['dagger.hilt.android.components.ActivityRetainedComponent',
                   H + '.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint',
                   H + '.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint']
    impls['A'] += ['dagger.hilt.android.components.ActivityComponent',
                   H + '.lifecycle.DefaultViewModelFactories.ActivityEntryPoint',
                   H + '.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint',
                   H + '.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint',
                   H + '.managers.ViewComponentManager.ViewComponentBuilderEntryPoint']
    impls['F'] += ['dagger.hilt.android.components.FragmentComponent',
                   H + '.lifecycle.DefaultViewModelFactories.FragmentEntryPoint',
                   H + '.managers.ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint']
    impls['V'].append('dagger.hilt.android.components.ViewComponent')
    impls['VF'].append('dagger.hilt.android.components.ViewWithFragmentComponent')
    impls['VM'] += ['dagger.hilt.android.components.ViewModelComponent',
                    H + '.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint']
    impls['SV'].append('dagger.hilt.android.components.ServiceComponent')
    factory_factory = (H + '.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance('
                       'viewModelKeys(), new ViewModelCBuilder())')

    def nested(k, body_extra, fields, ctor_params, indent):
        name = COMPONENTS[k][0]
        head = '%sfinal class %s implements %s {' % ('' if k == 'S' else '', name, ',\n    '.join(impls[k]))
        lines = [head] + fields
        if k != 'S':
            lines.append('  %s(%s) {\n%s\n  }' % (name, ', '.join('%s %s' % p for p in ctor_params),
                                                 '\n'.join('    this.%s = %s;' % (p[1], p[1]) for p in ctor_params)))
        lines += body_extra + comp[k] + w.methods[k]
        lines[-1] += '\n}'
        return '\n'.join(indent + x.replace('\n', '\n' + indent) for x in '\n\n'.join(lines).split('\n'))

    def builder(k, setters, iface, ctor_args):
        name = COMPONENTS[k][0]
        fields = ''.join('    private %s %s;\n' % (t, n) for t, n, _ in setters)
        sets = ''.join('    @Override\n    public %sBuilder %s(%s %s) {\n      this.%s = %s;\n      return this;\n    }\n'
                       % (name, m, t, n, n, n) for t, n, m in setters)
        return ('  final class %sBuilder implements %s {\n%s%s    @Override\n    public %s build() {\n'
                '      return new %s(%s);\n    }\n  }' % (name, iface, fields, sets, name, name, ctor_args))
    B = H + '.builders.'
    bodies = {
        'S': ['  private android.app.Application application;',
              '  private %s(android.app.Application application) {\n    this.application = application;\n  }' % cls,
              '  public static Builder builder() {\n    return new Builder();\n  }',
              '  public static final class Builder {\n    private dagger.hilt.android.internal.modules.ApplicationContextModule module;\n\n'
              '    public Builder applicationContextModule(dagger.hilt.android.internal.modules.ApplicationContextModule module) {\n'
              '      this.module = module;\n      return this;\n    }\n\n    public %s build() {\n'
              '      return new %s((android.app.Application) dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(module));\n    }\n  }' % (cls, cls),
              '  @Override\n  public %sActivityRetainedComponentBuilder retainedComponentBuilder() {\n    return new ActivityRetainedCBuilder();\n  }' % B,
              '  @Override\n  public %sServiceComponentBuilder serviceComponentBuilder() {\n    return new ServiceCBuilder();\n  }' % B,
              builder('R', [(H + '.managers.SavedStateHandleHolder', 'savedStateHandleHolder', 'savedStateHandleHolder')],
                      B + 'ActivityRetainedComponentBuilder', 'savedStateHandleHolder'),
              builder('SV', [('android.app.Service', 'service', 'service')], B + 'ServiceComponentBuilder', 'service')],
        'R': ['  private final dagger.hilt.android.ActivityRetainedLifecycle lifecycle = '
              + H + '.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();',
              '  @Override\n  public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {\n    return lifecycle;\n  }',
              '  @Override\n  public %sActivityComponentBuilder activityComponentBuilder() {\n    return new ActivityCBuilder();\n  }' % B,
              builder('A', [('android.app.Activity', 'activity', 'activity')], B + 'ActivityComponentBuilder', 'activity'),
              builder('VM', [('androidx.lifecycle.SavedStateHandle', 'savedStateHandle', 'savedStateHandle'),
                             ('dagger.hilt.android.ViewModelLifecycle', 'viewModelLifecycle', 'viewModelLifecycle')],
                      B + 'ViewModelComponentBuilder', 'savedStateHandle, viewModelLifecycle')],
        'A': ['  @Override\n  public %s.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {\n    return %s;\n  }' % (H, factory_factory),
              '  @Override\n  public java.util.Map<Class<?>, Boolean> getViewModelKeys() {\n    return viewModelKeys();\n  }',
              '  @Override\n  public %sViewModelComponentBuilder getViewModelComponentBuilder() {\n    return new ViewModelCBuilder();\n  }' % B,
              '  @Override\n  public %sFragmentComponentBuilder fragmentComponentBuilder() {\n    return new FragmentCBuilder();\n  }' % B,
              '  @Override\n  public %sViewComponentBuilder viewComponentBuilder() {\n    return new ViewCBuilder();\n  }' % B,
              builder('F', [('androidx.fragment.app.Fragment', 'fragment', 'fragment')], B + 'FragmentComponentBuilder', 'fragment'),
              builder('V', [('android.view.View', 'view', 'view')], B + 'ViewComponentBuilder', 'view')],
        'F': ['  @Override\n  public %s.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {\n    return %s;\n  }' % (H, factory_factory),
              '  @Override\n  public %sViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {\n    return new ViewWithFragmentCBuilder();\n  }' % B,
              builder('VF', [('android.view.View', 'view', 'view')], B + 'ViewWithFragmentComponentBuilder', 'view')],
    }
    params = {'S': [], 'R': [(H + '.managers.SavedStateHandleHolder', 'savedStateHandleHolder')],
              'A': [('android.app.Activity', 'activity')], 'F': [('androidx.fragment.app.Fragment', 'fragment')],
              'V': [('android.view.View', 'view')], 'VF': [('android.view.View', 'view')],
              'VM': [('androidx.lifecycle.SavedStateHandle', 'savedStateHandle'),
                     ('dagger.hilt.android.ViewModelLifecycle', 'viewModelLifecycle')],
              'SV': [('android.app.Service', 'service')]}
    # The R component's own SavedStateHandle (Hilt gives the activity-retained one through the holder)

    def render(k, indent):
        kids = [c for c in COMPONENTS if COMPONENTS[c][1] == k]
        fields = ['  private final %s %s;' % p for p in params[k]]
        inner = [render(c, '  ') for c in kids]
        return nested(k, bodies.get(k, []) + inner, fields, params[k], indent)
    text = render('S', '')
    text = text.replace('final class SingletonC implements', 'public final class %s implements' % cls, 1)
    path = os.path.join(out, *pkg.split('.'), cls + '.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as fh:
        fh.write('package %s;\n\n/**\n * The app\'s object graph, written by build/gen_graph.py from the generated factories and\n'
                 ' * members injectors in the build (see that script for the rules it follows).\n */\n'
                 '@SuppressWarnings({"unchecked", "rawtypes", "deprecation"})\n%s\n' % (pkg, text))
    return path


def main():
    root = sys.argv[1]
    g = Graph(root)
    apps = [c for c, i in g.classes.items() if '@HiltAndroidApp' in i['annotations']]
    g.app = apps[0] if apps else 'com.cyvafen.appkinedu.CyvafenApp'
    pkg, name = g.app.rsplit('.', 1)
    g.component_fqn = '%s.Dagger%s_HiltComponents_SingletonC' % (pkg, name)
    hilt = write_hilt_classes(g, root)
    path = write_components(g, root)
    print('gen_graph: %d Hilt_ classes, %s' % (len(hilt), os.path.relpath(path, root)))


if __name__ == '__main__':
    main()
