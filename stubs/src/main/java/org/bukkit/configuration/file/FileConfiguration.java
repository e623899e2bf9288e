// Stand-in for the Bukkit API, written for this project (see README.md).
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

/** Top-level keys of a YAML file, falling back to those of a defaults file. */
public class FileConfiguration {
    private final Map<String, Object> values = new HashMap<>();

    public FileConfiguration(InputStream file, InputStream defaults) {
        load(defaults);
        load(file);
    }

    private void load(InputStream in) {
        Map<String, Object> map = in == null ? null : new Yaml().load(in);
        if (map != null) {
            values.putAll(map);
        }
    }

    public String getString(String path) {
        Object value = values.get(path);
        return value == null ? null : value.toString();
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(values.get(path));
    }

    public int getInt(String path) {
        Object value = values.get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }
}
