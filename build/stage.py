#!/usr/bin/env python3
"""Lays out what kotlinc and javac compile (run by exec-maven-plugin at generate-sources).

usage: stage.py BASEDIR STAGED

Every file under BASEDIR/src/main/java, less what BASEDIR/build/left-out.txt names, and every
file under BASEDIR/stubs/ (the stand-ins), is linked into STAGED, which is then the one source
root of the build. left-out.txt holds a path relative to src/main/java a line, a file or a
folder; blank lines and lines starting with # are skipped. Entries only ever leave the list.
"""
import os
import shutil
import sys


def main():
    base, staged = sys.argv[1:3]
    src = os.path.join(base, 'src', 'main', 'java')
    out = set()
    with open(os.path.join(base, 'build', 'left-out.txt')) as f:
        for line in f:
            line = line.strip()
            if line and not line.startswith('#'):
                out.add(line.rstrip('/'))
    shutil.rmtree(staged, ignore_errors=True)
    count = 0
    for root, label in ((src, 'src'), (os.path.join(base, 'stubs'), 'stubs')):
        for folder, dirs, files in os.walk(root):
            rel = os.path.relpath(folder, root)
            rel = '' if rel == '.' else rel + '/'
            if label == 'src':
                dirs[:] = [d for d in dirs if rel + d not in out]
            for name in files:
                if not name.endswith(('.kt', '.java')) or (label == 'src' and rel + name in out):
                    continue
                target = os.path.join(staged, rel + name)
                os.makedirs(os.path.dirname(target), exist_ok=True)
                os.symlink(os.path.abspath(os.path.join(folder, name)), target)
                count += 1
    print('stage.py: %d source files in the build, %d entries left out' % (count, len(out)))


if __name__ == '__main__':
    main()
