// Stand-in for the Spigot 1.12.2 server API (stubs/): only the members AzureFlow calls.
package org.bukkit.inventory.meta;

import org.bukkit.Color;
import org.bukkit.potion.PotionData;

public interface PotionMeta extends ItemMeta {

    PotionData getBasePotionData();

    void setBasePotionData(PotionData data);

    Color getColor();

    void setColor(Color color);
}
