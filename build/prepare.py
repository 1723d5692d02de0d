#!/usr/bin/env python3
"""The build's resource step, run by Maven in generate-sources (see pom.xml).

1. Copies src/main/java to target/staged/java, leaving out the files named in the exclude list
   (build/excluded-sources.txt, one path under src/main/java a line; the no-exclusions profile
   passes an empty list). The compilers read the staged copy.
2. For each AAR that Maven copied to target/aar, unpacked beside it: puts its classes.jar and libs/*.jar on the class
   path (target/classes; androidx.test:monitor's go to target/test-classes), copies its res to
   target/aar-res with the fixups that Debian's aapt (version 1) needs, and reads its package.
3. Runs aapt once over the app's manifest and res and every AAR's res, writing R.java for the app
   and every library package, and the resource apk that Robolectric reads.
4. Writes com/android/tools/test_config.properties for Robolectric.
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"
TEST_ONLY_AARS = ("monitor",)


def stage_sources(root, target, exclude_file):
    excluded = set()
    if exclude_file and os.path.isfile(exclude_file):
        for line in open(exclude_file, encoding="utf-8"):
            line = line.strip()
            if line and not line.startswith("#"):
                excluded.add(line)
    src = os.path.join(root, "src", "main", "java")
    staged = os.path.join(target, "staged", "java")
    shutil.rmtree(staged, ignore_errors=True)
    for folder, _, files in os.walk(src):
        for name in files:
            path = os.path.join(folder, name)
            rel = os.path.relpath(path, src)
            if rel in excluded:
                continue
            out = os.path.join(staged, rel)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            shutil.copy2(path, out)


def qualifier_level(folder):
    match = re.search(r"-v(\d+)(?:-|$)", folder)
    return int(match.group(1)) if match else 0


def fix_values(text):
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*(?:/>|>\s*</id>)", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<attr\b[^>]*name=\"android:[^>]*>",
                  lambda tag: re.sub(r"\s+format=\"[^\"]*\"", "", tag.group(0)), text)
    text = re.sub(r"<dimen\s+name=\"([^\"]+)\">([^<]*%)</dimen>", r'<item name="\1" type="dimen">\2</item>', text)
    return text


def copy_res(res, out):
    for folder in os.listdir(res):
        if qualifier_level(folder) >= 30:
            continue
        for name in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, name)
            dest = os.path.join(out, folder, name)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            if name.endswith(".xml") and (folder.startswith("values") or folder.startswith("layout")):
                text = open(path, encoding="utf-8").read()
                text = fix_values(text) if folder.startswith("values") else text.replace('"@id/', '"@+id/')
                open(dest, "w", encoding="utf-8").write(text)
            else:
                shutil.copy2(path, dest)


def extract(jar, dest):
    with zipfile.ZipFile(jar) as archive:
        for entry in archive.namelist():
            if entry.endswith(".class") or entry.endswith(".kotlin_module"):
                archive.extract(entry, dest)


def prepare_aars(target):
    aars = os.path.join(target, "aar")
    res_dirs, packages = [], []
    # The class folders are laid anew, so no class of a file now excluded stays on the class path.
    for folder in ("classes", "test-classes"):
        shutil.rmtree(os.path.join(target, folder), ignore_errors=True)
    for file in sorted(os.listdir(aars)):
        if not file.endswith(".aar"):
            continue
        name, aar = file[:-len(".aar")], os.path.join(aars, file[:-len(".aar")])
        shutil.rmtree(aar, ignore_errors=True)
        with zipfile.ZipFile(os.path.join(aars, file)) as archive:
            archive.extractall(aar)
        classes = os.path.join(target, "test-classes" if name in TEST_ONLY_AARS else "classes")
        jars = [os.path.join(aar, "classes.jar")]
        libs = os.path.join(aar, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
        for jar in jars:
            if os.path.isfile(jar):
                extract(jar, classes)
        if name in TEST_ONLY_AARS:
            continue
        manifest = open(os.path.join(aar, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r"package=\"([^\"]+)\"", manifest).group(1)
        if package not in packages:
            packages.append(package)
        res = os.path.join(aar, "res")
        if os.path.isdir(res) and os.listdir(res):
            out = os.path.join(target, "aar-res", name)
            shutil.rmtree(out, ignore_errors=True)
            copy_res(res, out)
            res_dirs.append(out)
    return res_dirs, packages


def run_aapt(root, target, res_dirs, packages):
    generated = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(generated, ignore_errors=True)
    os.makedirs(generated)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
               "-M", os.path.join(root, "src", "main", "AndroidManifest.xml"),
               "-S", os.path.join(root, "src", "main", "res")]
    for res in res_dirs:
        command += ["-S", res]
    command += ["-I", FRAMEWORK_RES, "-J", generated, "--extra-packages", ":".join(packages),
                "-F", os.path.join(target, "resources.ap_")]
    subprocess.run(command, check=True)


def write_test_config(root, target):
    folder = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "test_config.properties"), "w", encoding="utf-8") as config:
        config.write("android_merged_manifest=%s\n" % os.path.join(root, "src", "main", "AndroidManifest.xml"))
        config.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
        config.write("android_custom_package=dk.telvetro.bilkatogo\n")


def main(root, target, exclude_file):
    stage_sources(root, target, exclude_file)
    res_dirs, packages = prepare_aars(target)
    run_aapt(root, target, res_dirs, packages)
    write_test_config(root, target)


if __name__ == "__main__":
    main(os.path.abspath(sys.argv[1]), os.path.abspath(sys.argv[2]), sys.argv[3] if len(sys.argv) > 3 else "")
