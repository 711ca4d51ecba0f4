#!/usr/bin/env python3
"""Whole-tree gap list: compiles every file under src/main/java and stubs/ (left-out files
included) with javac and prints what is still missing, a line each: the missing type or member,
then the files that need it, then the count. Run build/gaps.sh, which gives it the class path.
Usage: gaps.py <javac log> [--pom]: with --pom, gaps named only by files the pom leaves out
are listed apart, after the count."""
import collections, re, sys

log = open(sys.argv[1], encoding='utf-8', errors='replace').read().split('\n')
gaps = collections.defaultdict(set)
other = collections.Counter()
i = 0
while i < len(log):
    m = re.match(r'(?:.*/)?(src/main/java|stubs)/(.+\.java):\d+: error: (.*)', log[i])
    i += 1
    if not m:
        continue
    f, msg = m.group(2), m.group(3)
    if msg.startswith('package ') and msg.endswith(' does not exist'):
        gaps['package ' + msg[8:-15]].add(f)
    elif msg.startswith('cannot find symbol'):
        sym = loc = ''
        inpkg = False
        while i < len(log) and not re.match(r'.*\.java:\d+: error:', log[i]):
            s = log[i].strip()
            if s.startswith('symbol:'):
                sym = s[7:].strip()
            elif s.startswith('location:'):
                loc = s[9:].strip()
                inpkg = loc.startswith('package ')
                loc = re.sub(r'^(class|interface|enum|variable \S+ of type|package) ', '', loc)
            i += 1
        kind, _, name = sym.partition(' ')
        name = re.sub(r'\(.*', '()', name)
        if kind == 'class' and not (loc and inpkg):
            loc = ''
        gaps[loc + '.' + name if loc else name].add(f)
    else:
        other[f] += 1
# Files the pom leaves out of the build (library internals, README "Out of the build").
out = set(re.findall(r'<exclude>([^<]+)</exclude>', open('pom.xml').read())) if len(sys.argv) > 2 else set()
built = {n: f for n, f in gaps.items() if f - out}
for name in sorted(built):
    print(f'{name}\t{" ".join(sorted(gaps[name]))}')
print(f'{len(built)} missing types and members in the build; other errors: {sum(n for f, n in other.items() if f not in out)}')
rest = sorted(n for n in gaps if n not in built)
if rest:
    print(f'\nOnly in files left out of the build ({len(rest)}):')
    for name in rest:
        print(f'{name}\t{" ".join(sorted(gaps[name]))}')
