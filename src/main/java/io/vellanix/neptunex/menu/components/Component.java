/*
 * Menu slot contract: renderer returns the ItemStack shown to a player, while mounted, unmounted
 * and update default to no-ops.
 */
package io.vellanix.neptunex.menu.components;

import io.vellanix.neptunex.menu.Menu;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public interface Component {

    default void mounted() { }

    default void unmounted() { }

    default void update() { }

    ItemStack renderer(Player who, Menu menu);

}
