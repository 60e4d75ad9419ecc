// Stand-in for the Spigot 1.12.2 server (stubs/): CraftBukkit's side, plain, with no world or game logic.
package org.bukkit.craftbukkit.v1_12_R1;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftItemStack;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

import java.util.ArrayList;
import java.util.List;

public class CraftWorld implements World {

    private final String name;
    private final List<Item> items = new ArrayList<>();

    public CraftWorld(String name) { this.name = name; }

    @Override
    public String getName() { return name; }

    /**
     * The given location is kept as it is; the server drops the item at a small random offset from
     * it.
     */
    @Override
    public Item dropItemNaturally(Location location, ItemStack item) {
        CraftItemStack dropped = CraftItemStack.asCraftCopy(item);
        Item entity = () -> dropped;
        items.add(entity);
        System.out.println("[" + name + "] dropped at " + location + ": " + dropped);
        return entity;
    }

    public List<Item> getItems() { return items; }
}
