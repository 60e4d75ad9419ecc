// Stand-in for the Spigot 1.12.2 server (stubs/): CraftBukkit's side, plain, with no world or game logic.
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.inventory.meta.ItemMeta;

public class CraftItemFactory implements ItemFactory {

    @Override
    public ItemMeta getItemMeta(Material material) {
        if (material == Material.AIR) return null;
        return material == Material.POTION ? new CraftMetaPotion() : new CraftMetaItem();
    }
}
