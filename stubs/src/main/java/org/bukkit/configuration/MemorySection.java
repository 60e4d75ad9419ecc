// Stand-in for the Spigot 1.12.2 server API (stubs/): only the members AzureFlow calls.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Values by dotted path; a nested map is a section.
public class MemorySection implements ConfigurationSection {

    protected final Map<String, Object> map;

    protected MemorySection(Map<String, Object> map) { this.map = map; }

    /**
     * The deep flag is ignored and only top-level keys come back, whereas Bukkit with deep set to
     * true also lists every nested path.
     */
    @Override
    public Set<String> getKeys(boolean deep) { return new LinkedHashSet<>(map.keySet()); }

    @Override
    public boolean contains(String path) { return get(path) != null; }

    @Override
    @SuppressWarnings("unchecked")
    public Object get(String path) {
        int dot = path.indexOf('.');
        Object value = map.get(dot < 0 ? path : path.substring(0, dot));
        if (value instanceof Map) {
            MemorySection section = new MemorySection((Map<String, Object>) value);
            return dot < 0 ? section : section.get(path.substring(dot + 1));
        }
        return dot < 0 ? value : null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        int dot = path.indexOf('.');
        if (dot < 0) {
            // A null value is stored as an entry here, so getKeys still lists the key, whereas
            // Bukkit removes the key when it is set to null.
            map.put(path, value);
            return;
        }
        Object child = map.computeIfAbsent(path.substring(0, dot), key -> new LinkedHashMap<String, Object>());
        new MemorySection((Map<String, Object>) child).set(path.substring(dot + 1), value);
    }

    @Override
    public String getString(String path) { return getString(path, null); }

    @Override
    public String getString(String path, String def) {
        Object value = get(path);
        return value == null || value instanceof ConfigurationSection ? def : value.toString();
    }

    @Override
    public int getInt(String path, int def) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : def;
    }

    @Override
    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        Object value = get(path);
        if (value instanceof List) ((List<?>) value).forEach(it -> list.add(String.valueOf(it)));
        return list;
    }

    @Override
    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
    }
}
