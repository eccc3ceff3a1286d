#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml (and ids.xml) so that aapt gives every resource that
res/ holds the id the checked-in R.java names. Run after adding a resource:
python3 build/public_xml.py"""
import os, re

root = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..")
res = os.path.join(root, "src/main/res")
r_java = open(os.path.join(root, "src/main/java/com/syvovia/underwriting/R.java"), encoding="utf-8").read()
ids = {}
for block in re.finditer(r"class (\w+) \{(.*?)\}", r_java, re.S):
    for name, value in re.findall(r"int (\w+)=(0x[0-9a-f]+);", block.group(2)):
        ids[(block.group(1), name)] = value

found, view_ids = set(), set()
for folder in sorted(os.listdir(res)):
    kind = folder.split("-")[0]
    for f in sorted(os.listdir(os.path.join(res, folder))):
        text = open(os.path.join(res, folder, f), encoding="utf-8", errors="replace").read()
        view_ids.update(re.findall(r"@\+id/(\w+)", text))
        if kind == "values":
            if f in ("public.xml", "ids.xml"):
                continue
            for tag, name in re.findall(r"<(\w+)[^>]*\bname=\"(\w+)\"", text):
                tag = {"string-array": "array", "declare-styleable": None, "attr": "attr", "item": None}.get(tag, tag)
                if tag:
                    found.add((tag, name))
        else:
            found.add((kind, f.split(".")[0]))
found.update(("id", n) for n in view_ids)
missing = sorted(k for k in found if k not in ids)
if missing:
    raise SystemExit("not in R.java: %s" % missing)
lines = ['    <public type="%s" name="%s" id="%s" />' % (t, n, ids[(t, n)]) for t, n in sorted(found, key=lambda k: ids[k])]
with open(os.path.join(res, "values/public.xml"), "w", encoding="utf-8") as out:
    out.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- Written by build/public_xml.py: each resource keeps the id R.java gives it. -->\n<resources>\n%s\n</resources>\n" % "\n".join(lines))
with open(os.path.join(res, "values/ids.xml"), "w", encoding="utf-8") as out:
    out.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n%s\n</resources>\n" % "\n".join('    <item type="id" name="%s" />' % n for n in sorted(view_ids)))
