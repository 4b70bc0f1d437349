#!/usr/bin/env python3
"""Writes an R class for each unpacked AAR: its own symbols (from its R.txt) with the final ids
that aapt gave the app (the app's R.txt), in the package its AndroidManifest.xml names.
Usage: library_r.py <app R.txt> <source dir> <app packages, colon-separated> <aar dir>...
"""
import os
import re
import sys
from collections import defaultdict


def read_symbols(path):
    """{(type, name): (java type, value)} of an R.txt."""
    symbols = {}
    with open(path) as f:
        for line in f:
            parts = line.split(None, 3)
            if len(parts) == 4:
                symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def main():
    app_symbols = read_symbols(sys.argv[1])
    out, skip = sys.argv[2], set(sys.argv[3].split(':')) | {'nl.jip.benzineapp'}
    by_package = defaultdict(set)
    for aar in sys.argv[4:]:
        r_txt, manifest = os.path.join(aar, 'R.txt'), os.path.join(aar, 'AndroidManifest.xml')
        if not (os.path.isfile(r_txt) and os.path.isfile(manifest)):
            continue
        package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
        if package not in skip:
            by_package[package] |= set(read_symbols(r_txt)) & set(app_symbols)
    for package, keys in by_package.items():
        if not keys:
            continue
        classes = defaultdict(list)
        for kind, name in sorted(keys):
            java_type, value = app_symbols[(kind, name)]
            classes[kind].append('        public static %s %s = %s;' % (java_type, name, value))
        path = os.path.join(out, *package.split('.'), 'R.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, 'w') as f:
            f.write('package %s;\n\npublic final class R {\n' % package)
            for kind, lines in sorted(classes.items()):
                f.write('    public static final class %s {\n%s\n    }\n' % (kind, '\n'.join(lines)))
            f.write('}\n')


if __name__ == '__main__':
    main()
