#!/usr/bin/env python3
"""Links the app's resources with those of its AAR libraries through Debian's aapt (1.x).

Run by the build (exec-maven-plugin, generate-sources) after maven-dependency-plugin has copied the
AARs to target/aar-files. Each AAR is unpacked under target/aar, and the classes of its classes.jar
(and libs/*.jar) go to target/classes, which both compilers and the tests have on their class path.
Writes the R classes to target/generated-sources/r and the linked resources to target/app.ap_, which
Robolectric reads (src/test/resources/com/android/tools/test_config.properties).

aapt 1 links against Debian's framework-res.apk (API 29) and cannot read some of what newer libraries
ship, so each library's res/ is first copied to target/aar-res with these changes:
- resource folders for API 30 and later are left out;
- android: attributes and style items that the framework does not know are dropped, and a framework
  attribute that a styleable redeclares loses its format; a styleable entry for a framework attribute newer
  than API 29 is taken out for aapt and put back into the generated R classes with the attribute's id
  from the android-all jar the app runs on (library code reads those fields);
- <macro> values are put in place of their @macro/ references;
- "@id/" in layouts and menus is read as "@+id/" (aapt 1 wants ids declared before use);
- a dimension written as a fraction becomes 0dp;
- <id name="x"/> is written <item type="id" name="x"/>.
"""
import os
import re
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ET
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
AAR_FILES = os.path.join(TARGET, "aar-files")
AARS = os.path.join(TARGET, "aar")
CLASSES = os.path.join(TARGET, "classes")
OUT_RES = os.path.join(TARGET, "aar-res")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGES = ["com.android.haki", "app", "com.android.haki.debugger", "com.android.haki.update"]
ANDROID_NS = "http://schemas.android.com/apk/res/android"
NS = {"android": ANDROID_NS, "app": "http://schemas.android.com/apk/res-auto",
      "tools": "http://schemas.android.com/tools", "aapt": "http://schemas.android.com/aapt"}
for prefix, uri in NS.items():
    ET.register_namespace(prefix, uri)


def framework_names():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x\w+ android:(\w+/[\w.]+):", out))


def api_level(folder):
    m = re.search(r"-v(\d+)$", folder)
    return int(m.group(1)) if m else 0


def known_reference(value, known):
    """False for a reference into the framework that API 29 lacks."""
    m = re.match(r"^[?@]\*?android:(?:attr/)?(\w+)/?([\w.]*)$", value.strip())
    if not m:
        return True
    kind, name = (m.group(1), m.group(2)) if m.group(2) else ("attr", m.group(1))
    return f"{kind}/{name}" in known


MISSING = {}  # styleable name -> framework attributes newer than API 29


def normalise_values(root, known, macros):
    for parent in root.iter():
        for child in list(parent):
            name = child.get("name", "")
            drop = False
            if child.tag == "id":
                child.tag = "item"
                child.set("type", "id")
            if child.tag == "macro":
                drop = True
            elif child.tag == "item" and name.startswith("android:") and f"attr/{name[8:]}" not in known:
                drop = True
            elif child.tag == "attr" and name.startswith("android:"):
                if f"attr/{name[8:]}" not in known:
                    drop = True
                    if parent.tag == "declare-styleable":
                        MISSING.setdefault(parent.get("name"), set()).add(name[8:])
                else:
                    child.attrib.pop("format", None)
                    for sub in list(child):
                        child.remove(sub)
            elif child.tag == "dimen" and (child.text or "").strip().endswith("%"):
                child.text = "0dp"
            if not drop and child.text and child.text.strip().startswith("@macro/"):
                child.text = macros.get(child.text.strip()[7:], child.text)
            if not drop and child.text and not known_reference(child.text, known):
                drop = True
            if drop:
                parent.remove(child)


def normalise_xml(root, known, folder, macros):
    for el in root.iter():
        for key in list(el.attrib):
            value = el.attrib[key]
            if value.startswith("@macro/"):
                value = el.attrib[key] = macros.get(value[7:], value)
            if key.startswith("{%s}" % ANDROID_NS) and f"attr/{key.split('}')[1]}" not in known:
                del el.attrib[key]
            elif not known_reference(value, known):
                del el.attrib[key]
            elif folder.startswith(("layout", "menu")) and value.startswith("@id/"):
                el.attrib[key] = "@+id/" + value[4:]


def normalise_library(lib, res, known):
    dest = os.path.join(OUT_RES, lib, "res")
    shutil.rmtree(dest, ignore_errors=True)
    macros = {}
    for folder in os.listdir(res):
        if folder.startswith("values"):
            for f in os.listdir(os.path.join(res, folder)):
                if f.endswith(".xml"):
                    for m in ET.parse(os.path.join(res, folder, f)).getroot().iter("macro"):
                        macros[m.get("name")] = (m.text or "").strip()
    for folder in sorted(os.listdir(res)):
        if api_level(folder) > 29:
            continue
        os.makedirs(os.path.join(dest, folder), exist_ok=True)
        for f in os.listdir(os.path.join(res, folder)):
            src, out = os.path.join(res, folder, f), os.path.join(dest, folder, f)
            if not f.endswith(".xml"):
                shutil.copyfile(src, out)
                continue
            tree = ET.parse(src)
            if folder.startswith("values"):
                normalise_values(tree.getroot(), known, macros)
            else:
                normalise_xml(tree.getroot(), known, folder, macros)
            tree.write(out, encoding="utf-8", xml_declaration=True)
    return dest


def unpack_aars():
    for name in sorted(os.listdir(AAR_FILES)):
        base = os.path.join(AARS, name[:-4])
        stamp = os.path.join(base, ".unpacked")
        if os.path.isfile(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(os.path.join(AAR_FILES, name)):
            continue
        shutil.rmtree(base, ignore_errors=True)
        with zipfile.ZipFile(os.path.join(AAR_FILES, name)) as aar:
            aar.extractall(base)
        for jar in ["classes.jar"] + [os.path.join("libs", j) for j in os.listdir(os.path.join(base, "libs"))
                                      if j.endswith(".jar")] if os.path.isdir(os.path.join(base, "libs")) else ["classes.jar"]:
            if os.path.isfile(os.path.join(base, jar)):
                with zipfile.ZipFile(os.path.join(base, jar)) as classes:
                    classes.extractall(CLASSES, [n for n in classes.namelist()
                                                 if n.endswith((".class", ".kotlin_module"))])
        open(stamp, "w").close()


def runtime_attr_ids():
    jar = os.path.expanduser("~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/"
                             "android-all-15-robolectric-14663667-2.jar")
    out = subprocess.run(["javap", "-constants", "-cp", jar, "android.R$attr"], capture_output=True, text=True).stdout
    return {m.group(1): int(m.group(2)) for m in re.finditer(r"int (\w+) = (-?\d+);", out)}


def restore_styleables(gen):
    ids = runtime_attr_ids()
    for d, _, files in os.walk(gen):
        for f in files:
            path = os.path.join(d, f)
            src = open(path, encoding="utf-8").read()
            arrays = {m.group(1) for m in re.finditer(r"public static final int\[\] (\w+) = \{", src)}
            for name, attrs in MISSING.items():
                m = re.search(r"(public static final int\[\] %s = \{)([^}]*)(\};)" % name, src)
                if not m:
                    continue
                values = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", m.group(2))]
                fields = {}
                for fm in re.finditer(r"public static final int (%s_\w+) = (\d+);" % name, src):
                    owner = max((a for a in arrays if fm.group(1).startswith(a + "_")), key=len)
                    if owner == name:
                        fields[int(fm.group(2))] = fm.group(1)
                entries = [(v, fields.get(i)) for i, v in enumerate(values)]
                entries += [(ids[a], f"{name}_android_{a}") for a in sorted(attrs) if a in ids]
                entries.sort(key=lambda e: e[0])
                src = src[:m.start()] + m.group(1) + " " + ", ".join("0x%08x" % v for v, _ in entries) + " " \
                    + m.group(3) + src[m.end():]
                for i, (_, field) in enumerate(entries):
                    if field is None:
                        continue
                    decl = re.search(r"public static final int %s = \d+;" % field, src)
                    line = f"public static final int {field} = {i};"
                    src = src[:decl.start()] + line + src[decl.end():] if decl else \
                        src.replace(m.group(1), f"{line}\n        " + m.group(1), 1)
            open(path, "w", encoding="utf-8").write(src)


def main():
    unpack_aars()
    known = framework_names()
    libs, packages = [], list(APP_PACKAGES)
    for lib in sorted(os.listdir(AARS)):
        base = os.path.join(AARS, lib)
        rtxt = os.path.join(base, "R.txt")
        if os.path.isfile(rtxt) and os.path.getsize(rtxt) > 0:
            manifest = open(os.path.join(base, "AndroidManifest.xml"), encoding="utf-8").read()
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        if os.path.isdir(os.path.join(base, "res")) and os.listdir(os.path.join(base, "res")):
            libs.append(normalise_library(lib, os.path.join(base, "res"), known))
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
           "-S", os.path.join(ROOT, "src/main/res")]
    for lib in libs:
        cmd += ["-S", lib]
    cmd += ["-J", gen, "-F", os.path.join(TARGET, "app.ap_"), "--extra-packages", ":".join(packages)]
    code = subprocess.run(cmd).returncode
    if code == 0:
        restore_styleables(gen)
    sys.exit(code)


if __name__ == "__main__":
    main()
