// Stand-in for the Spigot 1.12.2 server API (stubs/): only the members AzureFlow calls.
package org.bukkit.potion;

public final class PotionData {

    private final PotionType type;

    public PotionData(PotionType type) { this.type = type; }
}
