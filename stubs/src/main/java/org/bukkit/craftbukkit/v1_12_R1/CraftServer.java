// Stand-in for the Spigot 1.12.2 server (stubs/): CraftBukkit's side, plain, with no world or game logic.
package org.bukkit.craftbukkit.v1_12_R1;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftItemFactory;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.SimplePluginManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

// Loads plugins/*.jar, enables them, then runs the console lines read from standard input until "stop".
public class CraftServer implements Server {

    private final SimpleCommandMap commandMap = new SimpleCommandMap();
    private final SimplePluginManager pluginManager = new SimplePluginManager(this, commandMap);
    private final CraftScheduler scheduler = new CraftScheduler();
    private final CraftItemFactory itemFactory = new CraftItemFactory();
    private final CraftWorld world = new CraftWorld("world");
    private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
    private final ConsoleCommandSender console = new ConsoleCommandSender() {
        public void sendMessage(String message) { System.out.println(message); }

        public String getName() { return "CONSOLE"; }

        public boolean isOp() { return true; }
    };

    public CraftServer() { Bukkit.setServer(this); }

    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer();
        server.getPluginManager().loadPlugins(new File("plugins"));
        server.enablePlugins();
        System.out.println("Done! Console lines: join, quit, <p>: /<command>, <p>: <text>, /<command>, tab, hand, use, click, close, look, stop");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Reading ends at a line that is exactly "stop" after trimming, or at the end of input,
        // and then every plugin is disabled.
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            if (!line.trim().isEmpty()) server.dispatch(line);
        }
        server.stop();
    }

    public void enablePlugins() { onMainThread(() -> pluginManager.getPlugins().forEach(pluginManager::enablePlugin)); }

    public void stop() {
        System.out.println("Stopping the server");
        onMainThread(() -> pluginManager.getPlugins().forEach(pluginManager::disablePlugin));
    }

    // Runs one console line on the main thread and waits for it.
    public void dispatch(String line) { onMainThread(() -> console(line)); }

    private void onMainThread(Runnable task) {
        try {
            // The console thread blocks until the task ends; a throw inside the task is printed to
            // standard output and the loop goes on.
            scheduler.main.submit(task).get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace(System.out);
        }
    }

    /**
     * Console lines are handled in three ways. A line starting with "/" runs a command as the
     * console. "<name>: text" makes that player chat. Any other line gives a verb, then a player
     * name, then arguments: "hand alex STONE 3" puts three stone in slot 0.
     */
    private void console(String line) {
        if (line.startsWith("/")) {
            if (!commandMap.dispatch(console, line.substring(1))) console.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        String[] words = line.split(" ", 3);
        CraftPlayer player = words.length > 1 ? players.get(words[1]) : null;
        String[] rest = words.length > 2 ? words[2].split(" ") : new String[]{""};
        if (words[0].equals("join")) {
            // Every player joins at (0, 64, 0) in the single world. A second join under the same
            // name replaces the map entry and fires no quit event.
            players.put(words[1], new CraftPlayer(this, words[1], new Location(world, 0, 64, 0)));
            System.out.println(words[1] + " joined the game");
            pluginManager.callEvent(new PlayerJoinEvent(players.get(words[1])));
        } else if (words[0].endsWith(":") && players.containsKey(words[0].substring(0, words[0].length() - 1))) {
            players.get(words[0].substring(0, words[0].length() - 1)).chat(line.substring(words[0].length()).trim());
        } else if (player == null) {
            System.out.println("Unknown console line or player: " + line);
        } else if (words[0].equals("quit")) {
            pluginManager.callEvent(new PlayerQuitEvent(player));
            players.remove(words[1]);
            System.out.println(words[1] + " left the game");
        } else if (words[0].equals("tab")) {
            System.out.println(String.join(" ", commandMap.tabComplete(player, words[2].substring(1))));
        } else if (words[0].equals("hand")) {
            // The item is written straight into slot 0 and no event is fired.
            player.getInventory().setItem(0, new ItemStack(Material.valueOf(rest[0]), rest.length > 1 ? Integer.parseInt(rest[1]) : 1));
        } else if (words[0].equals("use")) {
            // as the server does, a right click on a block fires once for each hand
            pluginManager.callEvent(new PlayerInteractEvent(player, Action.valueOf(rest[0]), EquipmentSlot.HAND));
            if (rest[0].equals("RIGHT_CLICK_BLOCK")) pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, EquipmentSlot.OFF_HAND));
        } else if (words[0].equals("click") && player.getOpenInventory() != null) {
            pluginManager.callEvent(new InventoryClickEvent(player, player.getOpenInventory(), Integer.parseInt(rest[0]), ClickType.valueOf(rest[1])));
        } else if (words[0].equals("close")) {
            player.closeInventory();
        } else if (words[0].equals("look")) {
            System.out.println(player);
        } else {
            System.out.println("Unknown console line: " + line);
        }
    }

    public SimpleCommandMap getCommandMap() { return commandMap; }

    public CraftPlayer getPlayer(String name) { return players.get(name); }

    public CraftWorld getWorld() { return world; }

    @Override
    public String getBukkitVersion() { return "1.12.2-R0.1-SNAPSHOT"; }

    @Override
    public Collection<? extends Player> getOnlinePlayers() { return Collections.unmodifiableCollection(players.values()); }

    @Override
    public SimplePluginManager getPluginManager() { return pluginManager; }

    @Override
    public CraftScheduler getScheduler() { return scheduler; }

    @Override
    public ItemFactory getItemFactory() { return itemFactory; }

    @Override
    public ConsoleCommandSender getConsoleSender() { return console; }

    @Override
    public Inventory createInventory(InventoryHolder holder, int size, String title) { return new CraftInventory(holder, size, title); }
}
