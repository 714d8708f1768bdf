#!/usr/bin/env python3
"""stage.py OUT: links the sources that build/sources.list names (paths under src/main/java, folders or files;
a line '!path' keeps a path out) into OUT, the main source directory of the build."""
import os, shutil, sys
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
src, out = os.path.join(base, 'src/main/java'), sys.argv[1]
take, skip = [], []
for line in open(os.path.join(base, 'build/sources.list')):
    line = line.split('#', 1)[0].strip()
    if line:
        (skip if line.startswith('!') else take).append(line.lstrip('!').strip('/'))
def files(p):
    full = os.path.join(src, p)
    if os.path.isfile(full):
        yield p
    for root, _, names in os.walk(full):
        for n in names:
            yield os.path.relpath(os.path.join(root, n), src)
chosen = {f for p in take for f in files(p) if f.endswith(('.kt', '.java'))}
chosen -= {f for p in skip for f in files(p)}
shutil.rmtree(out, ignore_errors=True)
for f in sorted(chosen):
    dst = os.path.join(out, f)
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    os.symlink(os.path.join(src, f), dst)
print(f'stage: {len(chosen)} source files')
