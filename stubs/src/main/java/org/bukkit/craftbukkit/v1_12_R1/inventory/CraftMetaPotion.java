// Stand-in for the Spigot 1.12.2 server (stubs/): CraftBukkit's side, plain, with no world or game logic.
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import org.bukkit.Color;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionData;

public class CraftMetaPotion extends CraftMetaItem implements PotionMeta {

    private PotionData basePotionData;
    private Color color;

    @Override
    public PotionData getBasePotionData() { return basePotionData; }

    @Override
    public void setBasePotionData(PotionData data) { this.basePotionData = data; }

    @Override
    public Color getColor() { return color; }

    @Override
    public void setColor(Color color) { this.color = color; }
}
