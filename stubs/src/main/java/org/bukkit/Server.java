// Stand-in for the Spigot 1.12.2 server API (stubs/): only the members AzureFlow calls.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

import java.util.Collection;

/**
 * Unlike Bukkit's Server, declares just these seven methods and extends nothing.
 */
public interface Server {

    String getBukkitVersion();

    Collection<? extends Player> getOnlinePlayers();

    PluginManager getPluginManager();

    BukkitScheduler getScheduler();

    ItemFactory getItemFactory();

    ConsoleCommandSender getConsoleSender();

    Inventory createInventory(InventoryHolder holder, int size, String title);
}
