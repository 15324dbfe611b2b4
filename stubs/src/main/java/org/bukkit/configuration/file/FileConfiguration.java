// Stand-in for org.bukkit.configuration.file.FileConfiguration (Bukkit 1.8.8 API): top-level YAML keys, with defaults.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration {
    private final Map<String, Object> values = new HashMap<String, Object>();
    private final Map<String, Object> defaults = new HashMap<String, Object>();
    private final FileConfigurationOptions options = new FileConfigurationOptions();

    /** Reads a YAML stream into the values, or into the defaults. */
    public void load(InputStream in, boolean asDefaults) {
        Map<String, Object> map = new Yaml().load(in);
        if (map != null) {
            (asDefaults ? defaults : values).putAll(map);
        }
    }

    public FileConfigurationOptions options() {
        return options;
    }

    public Object get(String path) {
        // A dotted path is looked up as one top-level key here; Bukkit walks nested sections.
        return values.containsKey(path) ? values.get(path) : defaults.get(path);
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<String>();
        Object value = get(path);
        if (value instanceof List) {
            for (Object o : (List<?>) value) {
                list.add(String.valueOf(o));
            }
        }
        return list;
    }

    public void addDefault(String path, Object value) {
        defaults.put(path, value);
    }
}
