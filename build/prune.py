#!/usr/bin/env python3
"""prune.py [ROUNDS]: a developer's helper for the staged build. Runs `mvn -o -q compile`, and each file of
src/main/java that fails to compile is kept out by a '!path' line added to build/sources.list, until the build
compiles (or ROUNDS rounds pass). Fix a file and take its '!' line out to bring it in."""
import re, subprocess, sys
rounds = int(sys.argv[1]) if len(sys.argv) > 1 else 12
ERR = re.compile(r'^\[ERROR\] (?:file://)?\S*?/target/staged-src/(\S+?\.(?:kt|java))[:\[]', re.M)
for r in range(rounds):
    p = subprocess.run(['mvn', '-o', '-q', '-B', 'compile'], capture_output=True, text=True)
    bad = sorted(set(ERR.findall(p.stdout + p.stderr)))
    if p.returncode == 0:
        print(f'round {r}: compiles'); sys.exit(0)
    if not bad:
        print(p.stdout[-4000:], p.stderr[-2000:]); sys.exit(1)
    print(f'round {r}: keeping out {len(bad)} files', flush=True)
    with open('build/sources.list', 'a') as f:
        f.writelines(f'!{b}  # does not compile yet\n' for b in bad)
sys.exit(1)
