// Stand-in for the Spigot 1.12.2 server internals (stubs/): the NMS pieces the AzureFlow accessors reach.
package net.minecraft.server.v1_12_R1;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class NBTTagCompound extends NBTBase {

    /**
     * This is a LinkedHashMap, so keys keep the order they were set in, unlike the server's
     * HashMap.
     */
    private final Map<String, NBTBase> map = new LinkedHashMap<>();

    public void set(String key, NBTBase value) { map.put(key, value); }

    public void setString(String key, String value) { map.put(key, new NBTTagString(value)); }

    public NBTBase get(String key) { return map.get(key); }

    public String getString(String key) {
        NBTBase value = map.get(key);
        return value instanceof NBTTagString ? ((NBTTagString) value).data : "";
    }

    // the keys
    public Set<String> c() { return map.keySet(); }

    @Override
    public NBTTagCompound clone() {
        NBTTagCompound clone = new NBTTagCompound();
        map.forEach((key, value) -> clone.map.put(key, value.clone()));
        return clone;
    }

    @Override
    public String toString() {
        return map.entrySet().stream().map(it -> it.getKey() + ":" + it.getValue()).collect(Collectors.joining(",", "{", "}"));
    }
}
