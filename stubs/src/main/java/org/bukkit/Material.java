// Stand-in for the Spigot 1.12.2 server API (stubs/): only the members AzureFlow calls.
package org.bukkit;

public enum Material {
    AIR, STONE, STICK, APPLE, DIAMOND_SWORD, BLAZE_ROD, POTION, STAINED_GLASS_PANE;

    public static Material matchMaterial(String name) {
        try {
            return valueOf(name.toUpperCase().replace(' ', '_'));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
