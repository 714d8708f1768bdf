#!/usr/bin/env python3
"""stage.py OUT: links the sources that build/sources.list names (paths under src/main/java, folders or files;
a line '!path' keeps a path out) into OUT, the main source directory of the build, and deletes from target/classes
the classes that an earlier build made from files now out, so that a build sees what a clean one would."""
import glob, os, re, shutil, sys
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
classes = os.path.join(base, 'target/classes')
for f in {f for f in files('') if f.endswith(('.kt', '.java'))} - chosen:
    m = re.search(r'^\s*package\s+([\w.]+)', open(os.path.join(src, f), errors='replace').read(), re.M)
    stem = os.path.join(classes, *(m.group(1).split('.') if m else []), os.path.basename(f).rsplit('.', 1)[0])
    for c in glob.glob(glob.escape(stem) + '.class') + glob.glob(glob.escape(stem) + '$*.class') + glob.glob(glob.escape(stem) + 'Kt*.class'):
        os.remove(c)
# javac's own list of the classes it made last time: on a rebuild maven-compiler-plugin deletes them, which would also
# delete a class kotlinc has just made in place of one that javac made before (a class moved from Java to Kotlin);
# the stale classes of files now out are deleted above, so the list is not needed.
for lst in glob.glob(os.path.join(base, 'target/maven-status/maven-compiler-plugin/compile/*/createdFiles.lst')):
    os.remove(lst)
