#!/usr/bin/env python3
"""Links the app's resources with Debian's aapt (v1) for the Maven build.

usage: aapt.py BUILD_DIR   (Maven runs it in generate-sources, after copying the AARs to
BUILD_DIR/aar-files)

1. unzips each AAR: its classes (classes.jar, libs/*.jar) into BUILD_DIR/classes, its res into
   BUILD_DIR/aar/<name>/res, rewritten where aapt v1 can't read aapt2-era syntax;
2. pins every id of the committed R classes (public.xml + ids.xml in BUILD_DIR/aapt-extra/res);
   aapt v1 insists on attr being type 1 while the committed R has anim at 0x7f01 and attr at
   0x7f03, so the two are linked swapped and swapped back in the linked package;
3. links src/main/res with all AAR res into BUILD_DIR/resources.ap_ (what Robolectric loads);
4. writes each library's R class (names from the AAR's R.txt, values from the linked table) to
   BUILD_DIR/generated-sources/r. The committed R classes stay the app's R.
"""
import os, re, shutil, struct, subprocess, sys, zipfile, hashlib

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
BUILD = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, "target"))
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_RES = os.path.join(ROOT, "src/main/res")
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
ASSETS = os.path.join(ROOT, "src/main/assets")
COMMITTED_R = {"ir.zaldetec.management": "src/main/java/ir/zaldetec/management/R.java",
               "ja.burhanrashid52.photoeditor": "src/main/java/ja/burhanrashid52/photoeditor/R.java"}
MAX_API = 29  # API level of Debian's framework-res.apk


def files_under(d):
    for base, _, names in os.walk(d):
        for n in sorted(names):
            yield os.path.join(base, n)


def stamp():
    h = hashlib.sha1()
    inputs = [MANIFEST, os.path.abspath(__file__)] + [os.path.join(ROOT, p) for p in COMMITTED_R.values()]
    for d in (APP_RES, ASSETS, os.path.join(BUILD, "aar-files")):
        inputs += sorted(files_under(d)) if os.path.isdir(d) else []
    for p in inputs:
        st = os.stat(p)
        h.update(f"{p}:{st.st_size}:{st.st_mtime_ns}\n".encode())
    return h.hexdigest()


# ---------------------------------------------------------------- AARs
def unpack_aars():
    aars = sorted(f for f in os.listdir(os.path.join(BUILD, "aar-files")) if f.endswith(".aar"))
    classes = os.path.join(BUILD, "classes")
    os.makedirs(classes, exist_ok=True)
    out = []
    for f in aars:
        name = f[:-4]
        d = os.path.join(BUILD, "aar", name)
        if os.path.isdir(d):
            shutil.rmtree(d)
        with zipfile.ZipFile(os.path.join(BUILD, "aar-files", f)) as z:
            z.extractall(d)
        for jar in [os.path.join(d, "classes.jar")] + sorted(
                os.path.join(d, "libs", j) for j in (os.listdir(os.path.join(d, "libs")) if os.path.isdir(os.path.join(d, "libs")) else [])
                if j.endswith(".jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for e in z.namelist():
                        if e.endswith("/") or re.match(r"META-INF/.*\.(SF|RSA|DSA|EC)$", e) or e == "module-info.class":
                            continue
                        z.extract(e, classes)
        out.append(d)
    return out


def framework_attrs():
    dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x0101\w{4} android:attr/(\w+): flags=0x40000000", dump))


MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)


def filter_aar_res(res, known_attrs, missing):
    """Rewrites an AAR's res folder in place so that aapt v1 (API 29) reads it."""
    for sub in os.listdir(res):
        m = re.search(r"-v(\d+)(-|$)", sub)
        if m and int(m.group(1)) > MAX_API:
            shutil.rmtree(os.path.join(res, sub))
    macros = {}
    for p in files_under(res):
        if "/values" in p and p.endswith(".xml"):
            with open(p, encoding="utf-8") as fh:
                for name, value in MACRO.findall(fh.read()):
                    macros[name] = value.strip()
    for p in files_under(res):
        if not p.endswith(".xml"):
            continue
        with open(p, encoding="utf-8") as fh:
            text = orig = fh.read()
        text = MACRO.sub("", text)
        text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
        if "/values" in p:
            text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
            text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
            text = re.sub(r'(<attr\s+name="android:\w+")\s+format="[^"]*"', r"\1", text)
            text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:\w+")', r"<attr \1", text)

            def styleable_attr(m):
                a = m.group(1)
                if a in known_attrs:
                    return m.group(0)
                missing.add(a)
                return m.group(0).replace("android:" + a, "aapt_missing_android_" + a)
            text = re.sub(r'<attr\s+name="android:(\w+)"\s*/>', styleable_attr, text)
            text = re.sub(r'\s*<item\s+name="android:(\w+)"\s*>[^<]*</item>',
                          lambda m: m.group(0) if m.group(1) in known_attrs else "", text)
        else:
            text = text.replace('="@id/', '="@+id/')
            text = re.sub(r'\s+android:(\w+)="[^"]*"',
                          lambda m: m.group(0) if m.group(1) in known_attrs else "", text)
        if text != orig:
            with open(p, "w", encoding="utf-8") as fh:
                fh.write(text)


# ---------------------------------------------------------------- pinning
def read_committed_r(path):
    """{type: {name: id}} of a committed R.java (styleables left out)."""
    types, cur = {}, None
    with open(os.path.join(ROOT, path), encoding="utf-8") as fh:
        for line in fh:
            m = re.search(r"static final class (\w+)", line)
            if m:
                cur = m.group(1)
                continue
            m = re.search(r"public static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;", line)
            if m and cur and cur != "styleable":
                types.setdefault(cur, {})[m.group(1)] = int(m.group(2), 0)
    return types


def dotted_names(res_dirs):
    names = {}
    for d in res_dirs:
        for p in files_under(d):
            if "/values" in p and p.endswith(".xml"):
                with open(p, encoding="utf-8") as fh:
                    for n in re.findall(r'name="([\w.]+)"', fh.read()):
                        if "." in n:
                            names[n.replace(".", "_")] = n
    return names


def write_pins(extra, res_dirs, missing):
    pins = {}
    for path in COMMITTED_R.values():
        for t, entries in read_committed_r(path).items():
            pins.setdefault(t, {}).update(entries)
    swap = any(v >> 16 == 0x7f03 for v in pins.get("attr", {}).values()) and \
        any(v >> 16 == 0x7f01 for v in pins.get("anim", {}).values())
    dotted = dotted_names(res_dirs)
    values = os.path.join(extra, "values")
    os.makedirs(values, exist_ok=True)
    lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
    for t in sorted(pins):
        for name, rid in sorted(pins[t].items()):
            if swap and rid >> 16 in (0x7f01, 0x7f03):
                rid ^= 0x00020000
            xml_name = dotted.get(name, name) if t == "style" else name
            lines.append(f'  <public type="{t}" name="{xml_name}" id="0x{rid:08x}"/>')
    lines.append("</resources>")
    with open(os.path.join(values, "public.xml"), "w") as fh:
        fh.write("\n".join(lines) + "\n")
    with open(os.path.join(values, "ids.xml"), "w") as fh:
        fh.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
                 + "".join(f'  <item type="id" name="{n}"/>\n' for n in sorted(pins.get("id", {})))
                 + "</resources>\n")
    with open(os.path.join(values, "aapt_missing.xml"), "w") as fh:
        fh.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
                 + "".join(f'  <attr name="aapt_missing_android_{a}" format="reference|color|dimension|float|integer|string|boolean|enum|flags|fraction"/>\n'
                           for a in sorted(missing))
                 + "</resources>\n")
    return swap


# ---------------------------------------------------------------- type swap in the linked package
def swap_id(v):
    return v ^ 0x00020000 if v >> 16 in (0x7f01, 0x7f03) else v


REF_TYPES = (0x01, 0x02, 0x07, 0x08)


def swap_value(buf, off):
    """Res_value at off: size u16, res0 u8, dataType u8, data u32."""
    if buf[off + 3] in REF_TYPES:
        struct.pack_into("<I", buf, off + 4, swap_id(struct.unpack_from("<I", buf, off + 4)[0]))


def swap_arsc(buf):
    _, hsize, size = struct.unpack_from("<HHI", buf, 0)
    pos = hsize
    while pos < size:
        ctype, chs, csize = struct.unpack_from("<HHI", buf, pos)
        if ctype == 0x0200:
            swap_package(buf, pos, chs, csize)
        pos += csize


def swap_package(buf, start, hsize, size):
    type_strings = struct.unpack_from("<I", buf, start + 8 + 4 + 256)[0]
    pool = start + type_strings
    offsets = pool + struct.unpack_from("<H", buf, pool + 2)[0]
    a, b = struct.unpack_from("<I", buf, offsets)[0], struct.unpack_from("<I", buf, offsets + 8)[0]
    struct.pack_into("<I", buf, offsets, b)
    struct.pack_into("<I", buf, offsets + 8, a)
    pos = start + hsize
    while pos < start + size:
        ctype, chs, csize = struct.unpack_from("<HHI", buf, pos)
        if ctype in (0x0201, 0x0202) and buf[pos + 8] in (1, 3):
            buf[pos + 8] ^= 2
        if ctype == 0x0201:
            count, entries = struct.unpack_from("<II", buf, pos + 12)
            for i in range(count):
                off = struct.unpack_from("<I", buf, pos + chs + 4 * i)[0]
                if off == 0xFFFFFFFF:
                    continue
                e = pos + entries + off
                esize, flags = struct.unpack_from("<HH", buf, e)
                if flags & 1:
                    struct.pack_into("<I", buf, e + 8, swap_id(struct.unpack_from("<I", buf, e + 8)[0]))
                    n = struct.unpack_from("<I", buf, e + 12)[0]
                    m = e + esize
                    for _ in range(n):
                        struct.pack_into("<I", buf, m, swap_id(struct.unpack_from("<I", buf, m)[0]))
                        swap_value(buf, m + 4)
                        m += 12
                else:
                    swap_value(buf, e + esize)
        pos += csize


def swap_xml(buf):
    _, hsize, size = struct.unpack_from("<HHI", buf, 0)
    pos = hsize
    while pos < size:
        ctype, chs, csize = struct.unpack_from("<HHI", buf, pos)
        if ctype == 0x0180:
            for o in range(pos + chs, pos + csize, 4):
                struct.pack_into("<I", buf, o, swap_id(struct.unpack_from("<I", buf, o)[0]))
        elif ctype == 0x0102:
            ext = pos + chs
            astart, asize, acount = struct.unpack_from("<HHH", buf, ext + 8)
            for i in range(acount):
                swap_value(buf, ext + astart + i * asize + 12)
        elif ctype == 0x0104:
            swap_value(buf, pos + chs + 4)
        pos += csize


def swap_apk(apk):
    tmp = apk + ".tmp"
    with zipfile.ZipFile(apk) as zin, zipfile.ZipFile(tmp, "w") as zout:
        for info in zin.infolist():
            data = bytearray(zin.read(info))
            if info.filename == "resources.arsc":
                swap_arsc(data)
            elif info.filename.endswith(".xml") and data[:2] == b"\x03\x00":
                swap_xml(data)
            zout.writestr(info, bytes(data))
    os.replace(tmp, apk)


# ---------------------------------------------------------------- R classes of the libraries
def read_rtxt(path):
    """[(java type, res type, name, value)] of an R.txt."""
    out = []
    with open(path, encoding="utf-8") as fh:
        for line in fh:
            m = re.match(r"(int\[\]|int) (\w+) (\w+) (.*)$", line.strip())
            if m:
                out.append(m.groups())
    return out


def write_library_r(aars, linked, swap):
    values = {}
    for jt, t, name, value in linked:
        values[(t, name)] = value
    packages = {}
    for d in aars:
        rtxt, man = os.path.join(d, "R.txt"), os.path.join(d, "AndroidManifest.xml")
        if not (os.path.exists(rtxt) and os.path.exists(man)):
            continue
        with open(man, encoding="utf-8") as fh:
            pkg = re.search(r'package="([\w.]+)"', fh.read()).group(1)
        if pkg in COMMITTED_R:
            continue
        packages.setdefault(pkg, {}).update({(t, name): jt for jt, t, name, _ in read_rtxt(rtxt)})
    gen = os.path.join(BUILD, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    unset = 0
    for pkg, symbols in sorted(packages.items()):
        by_type = {}
        for (t, name), jt in symbols.items():
            value = values.get((t, name))
            if value is None and t == "styleable" and "_android_" in name:
                value = values.get((t, name.replace("_android_", "_aapt_missing_android_", 1)))
            if value is None:
                unset += 1
                value = "{ }" if jt == "int[]" else "0"
            by_type.setdefault(t, []).append(f"    public static {jt} {name} = {value};")
        src = [f"package {pkg};", "", "public final class R {"]
        for t in sorted(by_type):
            src += [f"  public static final class {t} {{"] + sorted(by_type[t]) + ["  }"]
        src.append("}")
        path = os.path.join(gen, *pkg.split("."), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "w", encoding="utf-8") as fh:
            fh.write("\n".join(src) + "\n")
    print(f"aapt.py: {len(packages)} library R classes; {unset} symbols absent from the linked table (API > {MAX_API}) set to 0")


def main():
    target_apk = os.path.join(BUILD, "resources.ap_")
    stamp_file = os.path.join(BUILD, "aapt.stamp")
    current = stamp()
    if os.path.exists(target_apk) and os.path.exists(stamp_file) and open(stamp_file).read() == current:
        print("aapt.py: resources up to date")
        return
    aars = unpack_aars()
    known = framework_attrs()
    missing = set()
    res_dirs = []
    for d in aars:
        res = os.path.join(d, "res")
        if os.path.isdir(res) and any(True for _ in files_under(res)):
            filter_aar_res(res, known, missing)
            res_dirs.append(res)
    extra = os.path.join(BUILD, "aapt-extra", "res")
    shutil.rmtree(extra, ignore_errors=True)
    swap = write_pins(extra, [APP_RES] + res_dirs, missing)
    gen = os.path.join(BUILD, "aapt-extra", "gen")
    os.makedirs(gen, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST, "-I", FRAMEWORK,
           "-S", APP_RES]
    for r in res_dirs:
        cmd += ["-S", r]
    cmd += ["-S", extra]
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    cmd += ["-F", target_apk, "-J", gen, "--output-text-symbols", BUILD]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt.py: aapt failed")
    rtxt = os.path.join(BUILD, "R.txt")
    linked = read_rtxt(rtxt)
    if swap:
        swap_apk(target_apk)

        def fix(value):
            return re.sub(r"0x7f0[13][0-9a-fA-F]{4}", lambda m: f"0x{swap_id(int(m.group(0), 16)):08x}", value)
        linked = [(jt, t, n, fix(v)) for jt, t, n, v in linked]
        with open(rtxt, "w") as fh:
            fh.writelines(f"{jt} {t} {n} {v}\n" for jt, t, n, v in linked)
    write_library_r(aars, linked, swap)
    with open(stamp_file, "w") as fh:
        fh.write(current)
    print("aapt.py: linked " + target_apk)


if __name__ == "__main__":
    main()
