#!/usr/bin/env python3
"""Keeps excluded-sources.txt in step with the build (see README, "How the build works").

    python3 tools/exclusions.py LIST BUILD_LOG [BUILD_LOG ...]

adds to LIST every source file that a Maven build log names in an error, and every file that depends on one of
them, by a static graph of src/main/java (imports, same-package names, inline qualified names). Run it on a copy
of the list (APP_EXCLUDED=copy mvn compile ...) and repeat until the build passes; then the shared list loses the
lines of the files that came in."""
import collections, os, re, sys

ROOT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'java')
PIECE = re.compile(r'.*\.\d+\.(kt|java)$')
KT_DECL = re.compile(r'^(?:@\w+(?:\([^)]*\))?\s*)*(?:(?:public|private|internal|protected|abstract|open|sealed|data|enum|'
                     r'inline|value|annotation|inner|const|lateinit|suspend|operator|infix)\s+)*'
                     r'(?:class|interface|object|typealias|fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?`?(\w+)', re.M)
JAVA_DECL = re.compile(r'^(?:public\s+|final\s+|abstract\s+)*(?:class|interface|enum|@interface)\s+(\w+)', re.M)


def strip(src):
    src = re.sub(r'/\*.*?\*/', ' ', src, flags=re.S)
    src = re.sub(r'//[^\n]*', '', src)
    return re.sub(r'"(?:\\.|[^"\\\n])*"', '""', src)


def graph():
    files, pkg_of, decls = {}, {}, collections.defaultdict(dict)
    for d, _, names in os.walk(ROOT):
        for n in names:
            if n.endswith(('.kt', '.java')):
                rel = os.path.relpath(os.path.join(d, n), ROOT).replace(os.sep, '/')
                files[rel] = strip(open(os.path.join(d, n), encoding='utf-8', errors='replace').read())
    for rel, s in files.items():
        m = re.search(r'^\s*package\s+([\w.]+)', s, re.M)
        pkg_of[rel] = pkg = m.group(1) if m else ''
        for m in (KT_DECL if rel.endswith('.kt') else JAVA_DECL).finditer(s):
            decls[pkg].setdefault(m.group(1), set()).add(rel)
    deps = {}
    for rel, s in files.items():
        out = set()
        for m in re.finditer(r'\b((?:com|app|ai|k|kana|lesson|quiz|download|androidx)\.[\w.]+)', s):
            parts = m.group(1).split('.')
            for i in range(len(parts) - 1, 0, -1):
                hit = decls.get('.'.join(parts[:i]), {}).get(parts[i])
                if hit:
                    out |= hit
                    break
        own = decls.get(pkg_of[rel], {})
        for w in set(re.findall(r'\b[A-Za-z_]\w*\b', s)) & set(own):
            out |= own[w]
        out.discard(rel)
        deps[rel] = out
    return deps


def main():
    listfile, logs = sys.argv[1], sys.argv[2:]
    bad = set()
    for log in logs:
        for line in open(log, errors='replace'):
            m = re.search(r'(?:app-src|impl-src|kapt-src)/([^:\s\]]+\.(?:kt|java))', line)
            if m and 'ERROR' in line:
                bad.add(m.group(1))
    users = collections.defaultdict(set)
    for f, ds in graph().items():
        for d in ds:
            users[d].add(f)
    lines = open(listfile).read().splitlines()
    out = {l for l in lines if l and not l.startswith('#')} | bad
    todo = list(out)
    while todo:
        for u in users.get(todo.pop(), ()):
            if u not in out:
                out.add(u)
                todo.append(u)
    body = sorted(f for f in out if not PIECE.match(f))
    open(listfile, 'w').write('\n'.join([l for l in lines if l.startswith('#')] + body) + '\n')
    print(len(bad), 'files with errors;', len(body), 'listed')


main()
