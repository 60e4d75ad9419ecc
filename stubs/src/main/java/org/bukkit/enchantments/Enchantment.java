// Stand-in for the Spigot 1.12.2 server API (stubs/): only the members AzureFlow calls.
package org.bukkit.enchantments;

public final class Enchantment {

    public static final Enchantment OXYGEN = new Enchantment();
}
