// Stand-in for the Spigot 1.12.2 server API (stubs/): only the members AzureFlow calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends InventoryEvent {

    private final int rawSlot;
    private final ClickType click;
    private boolean cancelled;

    public InventoryClickEvent(HumanEntity who, Inventory inventory, int rawSlot, ClickType click) {
        super(who, inventory);
        this.rawSlot = rawSlot;
        this.click = click;
    }

    public HumanEntity getWhoClicked() { return getPlayer(); }

    public int getRawSlot() { return rawSlot; }

    public ClickType getClick() { return click; }

    /**
     * Raw slot read from top inventory only; Bukkit reads it across the whole view.
     */
    public ItemStack getCurrentItem() { return getInventory().getItem(rawSlot); }

    public void setCancelled(boolean cancel) { this.cancelled = cancel; }
}
