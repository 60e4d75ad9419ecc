// Stand-in for the Spigot 1.12.2 server API (stubs/): only the members AzureFlow calls.
package org.bukkit.potion;

import java.util.HashMap;
import java.util.Map;

public class PotionEffectType {

    private static final Map<String, PotionEffectType> byName = new HashMap<>();

    public static final PotionEffectType SPEED = new PotionEffectType("SPEED");

    private final String name;

    private PotionEffectType(String name) {
        this.name = name;
        byName.put(name, this);
    }

    public String getName() { return name; }

    public static PotionEffectType getByName(String name) { return byName.get(name.toUpperCase()); }
}
