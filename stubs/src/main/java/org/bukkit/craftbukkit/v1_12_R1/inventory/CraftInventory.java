// Stand-in for the Spigot 1.12.2 server (stubs/): CraftBukkit's side, plain, with no world or game logic.
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

// Holds copies as CraftItemStacks and hands those out, so changes to them show in the inventory.
public class CraftInventory implements Inventory {

    private final InventoryHolder holder;
    private final String title;
    private final CraftItemStack[] items;

    public CraftInventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.title = title;
        this.items = new CraftItemStack[size];
    }

    @Override
    public int getSize() { return items.length; }

    @Override
    public InventoryHolder getHolder() { return holder; }

    @Override
    public ItemStack getItem(int index) {
        CraftItemStack item = items[index];
        return item == null || item.getAmount() <= 0 ? null : item;
    }

    @Override
    public void setItem(int index, ItemStack item) {
        items[index] = item == null || item.getType() == Material.AIR ? null : CraftItemStack.asCraftCopy(item);
    }

    @Override
    public ItemStack[] getContents() {
        ItemStack[] contents = new ItemStack[items.length];
        for (int i = 0; i < items.length; i++) contents[i] = getItem(i);
        return contents;
    }

    /**
     * Entries past the inventory's size are dropped; Bukkit throws IllegalArgumentException when
     * the contents are longer than the inventory.
     */
    @Override
    public void setContents(ItemStack[] contents) {
        for (int i = 0; i < items.length; i++) setItem(i, i < contents.length ? contents[i] : null);
    }

    @Override
    public int firstEmpty() {
        for (int i = 0; i < items.length; i++) if (getItem(i) == null) return i;
        return -1;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(title);
        for (int i = 0; i < items.length; i++) if (getItem(i) != null) builder.append("\n  ").append(i).append(": ").append(items[i]);
        return builder.toString();
    }
}
