/*
 * Adds click callbacks to the slot contract for left, right, shift-left, shift-right and double
 * clicks, each given the player, the menu and the cursor item. Every callback defaults to doing
 * nothing and returning true, so implementers override only the clicks they handle.
 */
package io.vellanix.neptunex.menu.components;

import io.vellanix.neptunex.menu.Menu;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public interface InteractComponent extends Component {

    default boolean onLeftClick(Player who, Menu menu, ItemStack cursor) { return true; }

    default boolean onRightClick(Player who, Menu menu, ItemStack cursor) { return true; }

    default boolean onShiftLeftClick(Player who, Menu menu, ItemStack cursor) { return true; }

    default boolean onShiftRightClick(Player who, Menu menu, ItemStack cursor) { return true; }

    default boolean onDoubleClick(Player who, Menu menu, ItemStack cursor) { return true; }

}
