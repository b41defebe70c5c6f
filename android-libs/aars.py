#!/usr/bin/env python3
"""The two Android steps Maven has no plugin for here.

unpack AAR_FILES_DIR OUT_DIR CLASSES_JAR
    Unpacks each .aar into OUT_DIR/<name>/ (res/ and AndroidManifest.xml, for aapt; the assets of
    all go into OUT_DIR/_assets/) and merges
    the classes.jar and libs/*.jar of all of them into CLASSES_JAR, for the app's class path.
    Debian's aapt (Android 10) is stricter than the tools the AARs were built with: '<id name>'
    becomes '<item type="id" name>', and 'android:' attributes lose the format they redefine.
    Classes of the older libraries that still name the support library are pointed at its AndroidX
    classes, as an Android build's Jetifier does.
link MANIFEST APP_RES AARS_DIR JAVA_OUT RESOURCE_APK EXTRA_PACKAGE...
    Runs aapt over the app's res and every AAR's res (the app's first, so it wins), writing R.java
    for the app's package, each AAR's package and the extra packages, and the resource APK that
    Robolectric loads.
"""
import io
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"


def fix_values(text):
    text = re.sub(r"<id(\s+name=\"[^\"]*\"\s*)/>", r'<item type="id"\1/>', text)

    def drop_format(tag):
        t = tag.group(0)
        if 'name="android:' in t:
            t = re.sub(r'\s+format="[^"]*"', "", t)
        return t

    return re.sub(r"<attr\b[^>]*>", drop_format, text)


# The support-library classes the AARs here name, and their AndroidX classes.
ANDROIDX = {
    "android/support/v4/content/ContextCompat": "androidx/core/content/ContextCompat",
    "android/support/v4/util/SparseArrayCompat": "androidx/collection/SparseArrayCompat",
    "android/support/v4/view/MotionEventCompat": "androidx/core/view/MotionEventCompat",
    "android/support/v4/view/VelocityTrackerCompat": "androidx/core/view/VelocityTrackerCompat",
    "android/support/v4/view/ViewCompat": "androidx/core/view/ViewCompat",
    "android/support/v4/view/PagerAdapter": "androidx/viewpager/widget/PagerAdapter",
    "android/support/v4/view/ViewPager": "androidx/viewpager/widget/ViewPager",
    "android/support/v4/widget/ScrollerCompat": "androidx/core/widget/ScrollerCompat",
    "android/support/v7/widget/RecyclerView": "androidx/recyclerview/widget/RecyclerView",
}
SUPPORT_NAME = re.compile(rb"android/support/v[47]/[A-Za-z0-9_/]*[A-Za-z0-9_]")


def jetify(data):
    """The class file with its constant pool's support-library names replaced by AndroidX ones."""
    count = int.from_bytes(data[8:10], "big")
    out, pos, index = [data[:10]], 10, 1
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = int.from_bytes(data[pos + 1:pos + 3], "big")
            text = SUPPORT_NAME.sub(lambda m: ANDROIDX.get(m.group(0).decode(), m.group(0).decode()).encode(),
                                    data[pos + 3:pos + 3 + length])
            out.append(bytes([1]) + len(text).to_bytes(2, "big") + text)
            pos += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 16: 3, 19: 3, 20: 3, 15: 4}.get(tag, 5)
            out.append(data[pos:pos + size])
            pos += size
            index += 1 if tag in (5, 6) else 0
        index += 1
    out.append(data[pos:])
    return b"".join(out)


def unpack(aar_dir, out_dir, classes_jar):
    if os.path.isdir(out_dir):
        shutil.rmtree(out_dir)
    seen = set()
    with zipfile.ZipFile(classes_jar, "w", zipfile.ZIP_DEFLATED) as merged:
        for aar in sorted(os.listdir(aar_dir)):
            if not aar.endswith(".aar"):
                continue
            dest = os.path.join(out_dir, aar[:-4])
            with zipfile.ZipFile(os.path.join(aar_dir, aar)) as z:
                for name in z.namelist():
                    data = z.read(name)
                    if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                        with zipfile.ZipFile(io.BytesIO(data)) as jar:
                            for entry in jar.namelist():
                                if entry not in seen and not entry.endswith("/"):
                                    seen.add(entry)
                                    data = jar.read(entry)
                                    if entry.endswith(".class") and SUPPORT_NAME.search(data):
                                        data = jetify(data)
                                    merged.writestr(entry, data)
                        continue
                    if name.startswith("assets/") and not name.endswith("/"):
                        # One assets folder for all: aapt takes the assets of the app as a whole.
                        path = os.path.join(out_dir, "_" + name)
                        if not os.path.exists(path):
                            os.makedirs(os.path.dirname(path), exist_ok=True)
                            with open(path, "wb") as f:
                                f.write(data)
                        continue
                    if not (name == "AndroidManifest.xml" or name.startswith("res/")) or name.endswith("/"):
                        continue
                    if name.startswith("res/values") and name.endswith(".xml"):
                        data = fix_values(data.decode("utf-8")).encode("utf-8")
                    path = os.path.join(dest, name)
                    os.makedirs(os.path.dirname(path), exist_ok=True)
                    with open(path, "wb") as f:
                        f.write(data)


def link(manifest, app_res, aars_dir, java_out, resource_apk, *extra):
    packages = []
    res_dirs = [app_res]
    for name in sorted(os.listdir(aars_dir)):
        if name.startswith("_"):
            continue
        with open(os.path.join(aars_dir, name, "AndroidManifest.xml"), encoding="utf-8") as f:
            packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
        res = os.path.join(aars_dir, name, "res")
        if os.path.isdir(res):
            res_dirs.append(res)
    packages += extra
    os.makedirs(java_out, exist_ok=True)
    os.makedirs(os.path.dirname(resource_apk), exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest,
           "-I", FRAMEWORK_RES, "-J", java_out, "-F", resource_apk,
           "--extra-packages", ":".join(sorted(set(packages)))]
    for res in res_dirs:
        cmd += ["-S", res]
    if os.path.isdir(os.path.join(aars_dir, "_assets")):
        cmd += ["-A", os.path.join(aars_dir, "_assets")]
    sys.exit(subprocess.call(cmd))


if __name__ == "__main__":
    {"unpack": unpack, "link": link}[sys.argv[1]](*sys.argv[2:])
