/*
 * Wraps a ready ItemStack as a menu slot; of is the only way to create one, and renderer ignores
 * the player and menu.
 */
package io.vellanix.neptunex.menu.components.display;

import io.vellanix.neptunex.menu.Menu;
import io.vellanix.neptunex.menu.components.Component;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ItemStackComponent implements Component {

    private final ItemStack itemStack;

    private ItemStackComponent(ItemStack itemStack) {
        this.itemStack = itemStack;
    }

    @Override
    public ItemStack renderer(Player who, Menu menu) {
        // Returns the stored reference itself, so edits to the stack made after of show up in
        // later renders.
        return itemStack;
    }

    public static ItemStackComponent of(ItemStack itemStack) {
        return new ItemStackComponent(itemStack);
    }

}
