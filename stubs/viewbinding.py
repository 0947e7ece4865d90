# Stand-in for the view binding of Android's Gradle plugin, which can't be had here: writes each
# layout's binding class, with inflate(), getRoot() and a field per android:id.
import os, re, sys

layouts, out = sys.argv[1], sys.argv[2] + '/com/example/cuida/databinding'
os.makedirs(out, exist_ok=True)
camel = lambda name: re.sub(r'_(\w)', lambda m: m[1].upper(), name)
for file in os.listdir(layouts):
    layout = file[:-4]
    name = camel('_' + layout) + 'Binding'
    views = re.findall(r'<([\w.]+)\s[^>]*?android:id="@\+id/(\w+)"', open(f'{layouts}/{file}').read())
    fields = ''.join(f'    public final {type} {camel(id)};\n' for type, id in views)
    finds = ''.join(f'        {camel(id)} = root.findViewById(R.id.{id});\n' for type, id in views)
    open(f'{out}/{name}.java', 'w').write(f'''package com.example.cuida.databinding;

import android.view.*;
import android.widget.*;
import com.example.cuida.R;

public final class {name} {{
    private final View root;
{fields}
    private {name}(View root) {{
        this.root = root;
{finds}    }}

    public View getRoot() {{
        return root;
    }}

    public static {name} inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {{
        View root = inflater.inflate(R.layout.{layout}, parent, false);
        if (attach) parent.addView(root);
        return new {name}(root);
    }}
}}
''')
