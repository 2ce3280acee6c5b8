#!/usr/bin/env python3
"""Android steps of the Maven build (run by exec-maven-plugin in generate-sources).

1. Copies src/main/java into target/src-main, less the first-commit files named in
   scripts/excluded.txt (the build's one exclusion list).
2. Unpacks the AARs that maven-dependency-plugin copied into target/aars: their classes go to
   target/classes (test-only AARs to target/test-classes), their resources, rewritten where
   Debian's aapt can't read them, to target/aar-res.
3. Runs aapt for the app's R (target/generated-sources/r) and the resource apk that Robolectric
   reads, and writes each library's R from the app's R, keeping the names in its R.txt.
4. Writes com/android/tools/test_config.properties for Robolectric.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
APP_PACKAGE = "com.evtato.technologies.tpmsdiag.HaldexLite"
FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")


def copy_sources():
    src = os.path.join(ROOT, "src/main/java")
    dst = os.path.join(TARGET, "src-main")
    excluded = set()
    with open(os.path.join(ROOT, "scripts/excluded.txt")) as f:
        for line in f:
            line = line.split("#", 1)[0].strip()
            if line:
                excluded.add(line)
    shutil.rmtree(dst, ignore_errors=True)
    for dirpath, _, files in os.walk(src):
        for name in files:
            rel = os.path.relpath(os.path.join(dirpath, name), src)
            if rel in excluded or not name.endswith((".kt", ".java")):
                continue
            out = os.path.join(dst, rel)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            shutil.copy2(os.path.join(dirpath, name), out)


def unpack_jar(data, out_dir):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.namelist():
            if entry.endswith(".class") or (entry.startswith("META-INF/") and entry.endswith(".kotlin_module")):
                path = os.path.join(out_dir, entry)
                os.makedirs(os.path.dirname(path), exist_ok=True)
                with open(path, "wb") as f:
                    f.write(jar.read(entry))


def unpack_aars():
    """Returns [(name, package, res_dir, r_txt)] of the main AARs."""
    main_dir = os.path.join(TARGET, "aars/main")
    test_dir = os.path.join(TARGET, "aars/test")
    main = sorted(os.listdir(main_dir))
    test_only = [a for a in sorted(os.listdir(test_dir)) if a not in main] if os.path.isdir(test_dir) else []
    libs = []
    for aar, base, out in [(a, main_dir, "classes") for a in main] + [(a, test_dir, "test-classes") for a in test_only]:
        name = aar[:-4]
        unpacked = os.path.join(TARGET, "aar", name)
        stamp = os.path.join(unpacked, ".done-" + out)
        with zipfile.ZipFile(os.path.join(base, aar)) as z:
            if not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(os.path.join(base, aar)):
                # rewrite_res copies the res again once its marker is gone.
                marker = os.path.join(TARGET, "aar-res", "." + name + ".done")
                if os.path.exists(marker):
                    os.remove(marker)
                os.makedirs(unpacked, exist_ok=True)
                for entry in z.namelist():
                    if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                        unpack_jar(z.read(entry), os.path.join(TARGET, out))
                    elif entry.startswith("res/") or entry in ("R.txt", "AndroidManifest.xml"):
                        z.extract(entry, unpacked)
                open(stamp, "w").close()
        if out != "classes":
            continue
        manifest = os.path.join(unpacked, "AndroidManifest.xml")
        package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
        res = os.path.join(unpacked, "res")
        libs.append((name, package, res if os.path.isdir(res) else None, os.path.join(unpacked, "R.txt")))
    return libs


API31_ATTRS = ("lStar",)


def rewrite_values(text, macros):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]+"', r"\1", text)
    text = re.sub(r'<attr\s+format="[^"]+"\s+(name="android:[^"]+")', r"<attr \1", text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                  r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
    for attr in API31_ATTRS:
        text = text.replace('<attr name="android:%s"/>' % attr, '<attr name="android_%s" format="float"/>' % attr)
        text = text.replace('<attr name="android:%s" />' % attr, '<attr name="android_%s" format="float"/>' % attr)
    return text


def rewrite_res(name, res):
    """Copies an AAR's res into target/aar-res/<name>, rewritten for Debian's aapt."""
    out = os.path.join(TARGET, "aar-res", name)
    stamp = os.path.join(out, "..", "." + name + ".done")
    if os.path.exists(stamp):
        return out
    shutil.rmtree(out, ignore_errors=True)
    macros = {}
    for folder in os.listdir(res):
        if folder.startswith("values"):
            for f in os.listdir(os.path.join(res, folder)):
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(res, folder, f), encoding="utf-8").read()):
                    macros[m.group(1)] = m.group(2).strip()
    for folder in os.listdir(res):
        m = re.search(r"-v(\d+)$", folder)
        if m and int(m.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(out, folder), exist_ok=True)
        for f in os.listdir(os.path.join(res, folder)):
            src = os.path.join(res, folder, f)
            dst = os.path.join(out, folder, f)
            if f.endswith(".xml"):
                text = open(src, encoding="utf-8").read()
                if folder.startswith("values"):
                    text = rewrite_values(text, macros)
                else:
                    text = re.sub(r'@id/', "@+id/", text)
                    text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda mm: macros.get(mm.group(1), mm.group(0)), text)
                open(dst, "w", encoding="utf-8").write(text)
            else:
                shutil.copy2(src, dst)
    open(stamp, "w").close()
    return out


def run_aapt(res_dirs):
    gen = os.path.join(TARGET, "generated-sources/r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--non-constant-id", "-m", "-J", gen,
           "-M", MANIFEST, "-S", os.path.join(ROOT, "src/main/res")]
    for d in res_dirs:
        cmd += ["-S", d]
    cmd += ["-I", FRAMEWORK_RES, "-F", os.path.join(TARGET, "resources.ap_")]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("aapt failed")
    return gen


def app_r_fields(gen):
    path = os.path.join(gen, *APP_PACKAGE.split("."), "R.java")
    fields = {}
    current = None
    for line in open(path):
        m = re.match(r"\s*public static final class (\w+) \{", line)
        if m:
            current = m.group(1)
            fields[current] = set()
            continue
        m = re.match(r"\s*public static (?:final )?int(?:\[\])? (\w+)\s*=", line)
        if m and current:
            fields[current].add(m.group(1))
    return fields


def write_library_r(gen, libs, fields):
    done = set()
    for name, package, _, r_txt in libs:
        if package in done or package == APP_PACKAGE or not os.path.exists(r_txt):
            continue
        done.add(package)
        classes = {}
        for line in open(r_txt):
            parts = line.split()
            if len(parts) < 3:
                continue
            kind, typ, field = parts[0], parts[1], parts[2]
            if field in fields.get(typ, ()):
                classes.setdefault(typ, []).append((kind, field))
        out = os.path.join(gen, *package.split("."), "R.java")
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, "w") as f:
            f.write("/* Written by scripts/android-build.py from the app's R and %s's R.txt. */\n" % name)
            f.write("package %s;\n\npublic final class R {\n" % package)
            for typ, entries in classes.items():
                f.write("  public static final class %s {\n" % typ)
                for kind, field in entries:
                    f.write("    public static %s %s = %s.R.%s.%s;\n" % (kind, field, APP_PACKAGE, typ, field))
                f.write("  }\n")
            f.write("}\n")


def write_test_config():
    out = os.path.join(TARGET, "test-classes/com/android/tools")
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % MANIFEST)
        f.write("android_resource_apk=%s\n" % os.path.join(TARGET, "resources.ap_"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


def main():
    copy_sources()
    libs = unpack_aars()
    res_dirs = [rewrite_res(name, res) for name, _, res, _ in libs if res]
    gen = run_aapt(res_dirs)
    write_library_r(gen, libs, app_r_fields(gen))
    write_test_config()


if __name__ == "__main__":
    main()
