// Stand-in for the Spigot 1.12.2 server API (stubs/): only the members AzureFlow calls.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

import java.util.Collection;

public final class Bukkit {

    private static Server server;

    public static Server getServer() { return server; }

    /**
     * This replaces any earlier server, whereas Bukkit's own setServer throws
     * UnsupportedOperationException once a server is set.
     */
    public static void setServer(Server server) { Bukkit.server = server; }

    public static String getBukkitVersion() { return server.getBukkitVersion(); }

    public static Collection<? extends Player> getOnlinePlayers() { return server.getOnlinePlayers(); }

    public static PluginManager getPluginManager() { return server.getPluginManager(); }

    public static BukkitScheduler getScheduler() { return server.getScheduler(); }

    public static ItemFactory getItemFactory() { return server.getItemFactory(); }

    public static Inventory createInventory(InventoryHolder holder, int size, String title) { return server.createInventory(holder, size, title); }
}
