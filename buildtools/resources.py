#!/usr/bin/env python3
"""Build step of pom.xml: unpacks the AARs and compiles the resources.

`main`: explodes every AAR of target/aar-files, puts its classes on the class path (target/classes) and makes its resources readable
by Debian's aapt (v1); pins the ids of the checked-in au/com/mivalix/app/R.java with a public.xml; runs
aapt into target/app.ap_ and the R classes into target/generated-sources/r; then moves the compiled
package from id 0x7f to 0x7d, the package byte that R.java gives.
`test`: unpacks the classes of target/aar-test-files into target/test-classes.
"""
import os
import re
import shutil
import struct
import subprocess
import sys
import zipfile

T = 'target'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_R = 'src/main/java/au/com/mivalix/app/R.java'
OWN_PACKAGES = ['au.com.mivalix.core', 'au.com.mivalix.authentication', 'au.com.mivalix.presentation']
OLD, NEW = 0x7f, 0x7d


def unpack_classes(aar_dir, dest):
    names = [n for n in os.listdir(aar_dir) if n.endswith('.aar')]
    for name in sorted(names):
        out = os.path.join(T, 'aar', name[:-4])
        if os.path.isdir(out):
            shutil.rmtree(out)
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as z:
            z.extractall(out)
        jars = [os.path.join(out, 'classes.jar')]
        libs = os.path.join(out, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
        for jar in jars:
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(dest, [m for m in z.namelist() if not m.startswith('META-INF/')])
        yield out


def fix_aar_res(res):
    """Rewrites what aapt v1 rejects in aapt2-era resources."""
    for root, _, files in os.walk(res):
        for f in files:
            if not f.endswith('.xml'):
                continue
            p = os.path.join(root, f)
            s = open(p, encoding='utf-8').read()
            t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
            t = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', t)
            if os.path.basename(root).startswith('layout'):
                t = re.sub(r'"@id/', '"@+id/', t)
            if t != s:
                open(p, 'w', encoding='utf-8').write(t)


def defined_resources(res_dirs):
    """(type, name) of every resource the res dirs define; styles keep their dotted names."""
    found = set()
    for res in res_dirs:
        for folder in os.listdir(res):
            kind = folder.split('-')[0]
            path = os.path.join(res, folder)
            for f in os.listdir(path):
                if kind != 'values':
                    found.add((kind, f.split('.')[0]))
                    continue
                s = open(os.path.join(path, f), encoding='utf-8').read()
                for tag, typ, name in re.findall(r'<(\w[\w-]*)(?:\s+type="(\w+)")?\s+name="([^"]+)"', s):
                    kind2 = typ or {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': None,
                                    'enum': 'id', 'flag': 'id', 'item': None}.get(tag, tag)
                    if kind2:
                        found.add((kind2, name))
    return found


def write_public(res_dirs, out):
    defined = defined_resources(res_dirs)
    styles = {n.replace('.', '_'): n for k, n in defined if k == 'style'}
    pins, ids = [], []
    kind = None
    for line in open(APP_R, encoding='utf-8'):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r'\s*public static final int (\w+) = 0x7d([0-9a-fA-F]{6});', line)
        if not m or kind == 'styleable':
            continue
        name, low = m.group(1), m.group(2)
        if kind == 'style':
            name = styles.get(name)
        elif kind == 'id':
            ids.append(name)
        elif (kind, name) not in defined:
            continue
        if name:
            pins.append('  <public type="%s" name="%s" id="0x7f%s"/>' % (kind, name, low))
    os.makedirs(os.path.join(out, 'values'), exist_ok=True)
    with open(os.path.join(out, 'values', 'public.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        f.write(''.join('  <item type="id" name="%s"/>\n' % n for n in ids))
        f.write('\n'.join(pins) + '\n</resources>\n')


# --- moving the compiled package from 0x7f to 0x7d ---------------------------------------------

REF_TYPES = (0x01, 0x02, 0x07, 0x08)  # reference, attribute and their dynamic forms


def fix_id(buf, off):
    v = struct.unpack_from('<I', buf, off)[0]
    if v >> 24 == OLD:
        struct.pack_into('<I', buf, off, (NEW << 24) | (v & 0xffffff))


def fix_value(buf, off):
    """Res_value at off: u16 size, u8 res0, u8 dataType, u32 data."""
    if buf[off + 3] in REF_TYPES:
        fix_id(buf, off + 4)


def fix_type_chunk(buf, start):
    header_size, = struct.unpack_from('<H', buf, start + 2)
    count, entries_start = struct.unpack_from('<II', buf, start + 12)
    for i in range(count):
        rel, = struct.unpack_from('<I', buf, start + header_size + 4 * i)
        if rel == 0xffffffff:
            continue
        e = start + entries_start + rel
        size, flags = struct.unpack_from('<HH', buf, e)
        if flags & 0x0001:  # complex: parent, count, then the maps
            fix_id(buf, e + 8)
            n, = struct.unpack_from('<I', buf, e + 12)
            m = e + size
            for _ in range(n):
                fix_id(buf, m)
                fix_value(buf, m + 4)
                m += 12
        else:
            fix_value(buf, e + size)


def fix_table(data, package_name):
    buf = bytearray(data)
    table_header, = struct.unpack_from('<H', buf, 2)
    pos = table_header
    out = bytearray(buf[:table_header])
    while pos < len(buf):
        ctype, hsize, csize = struct.unpack_from('<HHI', buf, pos)
        chunk = bytearray(buf[pos:pos + csize])
        if ctype == 0x0200:
            struct.pack_into('<I', chunk, 8, NEW)
            p = hsize
            while p < len(chunk):
                t, _, s = struct.unpack_from('<HHI', chunk, p)
                if t == 0x0201:
                    fix_type_chunk(chunk, p)
                p += s
            name = package_name.encode('utf-16-le')[:254].ljust(256, b'\0')
            lib = struct.pack('<HHII', 0x0203, 12, 12 + 260, 1) + struct.pack('<I', NEW) + name
            chunk += lib
            struct.pack_into('<I', chunk, 4, len(chunk))
        out += chunk
        pos += csize
    struct.pack_into('<I', out, 4, len(out))
    return bytes(out)


def fix_xml(data):
    buf = bytearray(data)
    pos = struct.unpack_from('<H', buf, 2)[0]
    while pos < len(buf):
        ctype, hsize, csize = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0180:  # resource map
            for p in range(pos + hsize, pos + csize, 4):
                fix_id(buf, p)
        elif ctype == 0x0102:  # start element
            ext = pos + hsize
            attr_start, attr_size, attr_count = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(attr_count):
                fix_value(buf, ext + attr_start + i * attr_size + 12)
        pos += csize
    return bytes(buf)


def move_package(apk, package_name):
    tmp = apk + '.tmp'
    with zipfile.ZipFile(apk) as zin, zipfile.ZipFile(tmp, 'w') as zout:
        for info in zin.infolist():
            data = zin.read(info)
            if info.filename == 'resources.arsc':
                zout.writestr(info.filename, fix_table(data, package_name), zipfile.ZIP_STORED)
                continue
            if info.filename.endswith('.xml') and data[:2] == b'\x03\x00':
                data = fix_xml(data)
            zout.writestr(info.filename, data, zipfile.ZIP_DEFLATED)
    os.replace(tmp, apk)


def main():
    classes = os.path.join(T, 'classes')
    os.makedirs(classes, exist_ok=True)
    res_dirs, packages = [], []
    for out in unpack_classes(os.path.join(T, 'aar-files'), classes):
        res = os.path.join(out, 'res')
        if os.path.isdir(res) and os.listdir(res):
            fix_aar_res(res)
            res_dirs.append(res)
        rtxt = os.path.join(out, 'R.txt')
        if os.path.isfile(rtxt) and os.path.getsize(rtxt) > 0:
            manifest = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    pinned = os.path.join(T, 'generated-res')
    own = ['src/main/res']
    write_public(own + res_dirs, pinned)
    gen = os.path.join(T, 'generated-sources', 'r')
    if os.path.isdir(gen):
        shutil.rmtree(gen)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml',
           '-I', FRAMEWORK, '-F', os.path.join(T, 'app.ap_'), '-J', gen,
           '--extra-packages', ':'.join(OWN_PACKAGES + sorted(set(packages)))]
    for d in own + [pinned] + res_dirs:
        cmd += ['-S', d]
    subprocess.run(cmd, check=True)
    manifest = open('src/main/AndroidManifest.xml', encoding='utf-8').read()
    move_package(os.path.join(T, 'app.ap_'), re.search(r'package="([^"]+)"', manifest).group(1))
    for root, _, files in os.walk(gen):
        for f in files:
            p = os.path.join(root, f)
            s = open(p, encoding='utf-8').read()
            open(p, 'w', encoding='utf-8').write(re.sub(r'\b0x7f([0-9a-f]{6})\b', r'0x7d\1', s))
    os.makedirs(os.path.join(T, 'assets'), exist_ok=True)


if __name__ == '__main__':
    if sys.argv[1] == 'main':
        main()
    else:
        os.makedirs(os.path.join(T, 'test-classes'), exist_ok=True)
        for _ in unpack_classes(os.path.join(T, 'aar-test-files'), os.path.join(T, 'test-classes')):
            pass
