// Stand-in for the Spigot 1.12.2 server API (stubs/): only the members AzureFlow calls, and all the names Spigot 1.12.2 has.
package org.bukkit.potion;

import java.util.HashMap;
import java.util.Map;

public class PotionEffectType {

    private static final Map<String, PotionEffectType> byName = new HashMap<>();

    public static final PotionEffectType
            SPEED = new PotionEffectType("SPEED"), SLOW = new PotionEffectType("SLOW"),
            FAST_DIGGING = new PotionEffectType("FAST_DIGGING"), SLOW_DIGGING = new PotionEffectType("SLOW_DIGGING"),
            INCREASE_DAMAGE = new PotionEffectType("INCREASE_DAMAGE"), HEAL = new PotionEffectType("HEAL"),
            HARM = new PotionEffectType("HARM"), JUMP = new PotionEffectType("JUMP"),
            CONFUSION = new PotionEffectType("CONFUSION"), REGENERATION = new PotionEffectType("REGENERATION"),
            DAMAGE_RESISTANCE = new PotionEffectType("DAMAGE_RESISTANCE"),
            FIRE_RESISTANCE = new PotionEffectType("FIRE_RESISTANCE"),
            WATER_BREATHING = new PotionEffectType("WATER_BREATHING"),
            INVISIBILITY = new PotionEffectType("INVISIBILITY"), BLINDNESS = new PotionEffectType("BLINDNESS"),
            NIGHT_VISION = new PotionEffectType("NIGHT_VISION"), HUNGER = new PotionEffectType("HUNGER"),
            WEAKNESS = new PotionEffectType("WEAKNESS"), POISON = new PotionEffectType("POISON"),
            WITHER = new PotionEffectType("WITHER"), HEALTH_BOOST = new PotionEffectType("HEALTH_BOOST"),
            ABSORPTION = new PotionEffectType("ABSORPTION"), SATURATION = new PotionEffectType("SATURATION"),
            GLOWING = new PotionEffectType("GLOWING"), LEVITATION = new PotionEffectType("LEVITATION"),
            LUCK = new PotionEffectType("LUCK"), UNLUCK = new PotionEffectType("UNLUCK");

    private final String name;

    /**
     * Each constant registers itself here; in Bukkit the server fills the name table through
     * registerPotionEffectType.
     */
    private PotionEffectType(String name) {
        this.name = name;
        byName.put(name, this);
    }

    public String getName() { return name; }

    /**
     * A null name throws NullPointerException here; Bukkit checks it first and throws
     * IllegalArgumentException.
     */
    public static PotionEffectType getByName(String name) { return byName.get(name.toUpperCase()); }
}
