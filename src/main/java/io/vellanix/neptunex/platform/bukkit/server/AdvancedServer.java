/*
 * Answers player lookups by exact name from a lazily built map of online players rather than
 * asking the server each time. Whichever method runs first fills the map from
 * Bukkit.getOnlinePlayers. After that, only onJoin and onQuit keep it current, so every join and
 * quit event must be passed to them.
 */
package io.vellanix.neptunex.platform.bukkit.server;

import java.util.Collection;
import java.util.LinkedHashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * <p>
 * 服务器高级方法提供者
 *
 */
public class AdvancedServer {

    public static boolean isOnline(String name) {
        return getPlayer(name) != null;
    }

    public static Player getPlayer(String name) {
        return PlayerHandler.getPlayer(name);
    }

    public static Collection<Player> getOnlinePlayers() {
        return PlayerHandler.getOnlinePlayers();
    }

    public static class PlayerHandler {
        private static LinkedHashMap<String, Player> cache = null;

        private static Player getPlayer(String name) {
            if (cache == null) init();
            // Keys are case-sensitive, so "Steve" and "steve" are different entries; an unknown
            // name yields null, which isOnline reports as offline.
            return cache.get(name);
        }

        private static Collection<Player> getOnlinePlayers() {
            if (cache == null) init();
            // This is a live view of the map, so later joins and quits show up in a collection
            // returned earlier.
            return cache.values();
        }

        private static void init() {
            cache = new LinkedHashMap<>();
            for (Player player : Bukkit.getOnlinePlayers()) {
                cache.put(player.getName(), player);
            }
        }

        public static void onJoin(PlayerJoinEvent event) {
            Player player = event.getPlayer();
            if (cache == null) init();
            cache.put(player.getName(), player);
        }

        public static void onQuit(PlayerQuitEvent event) {
            if (cache == null) init();
            cache.remove(event.getPlayer().getName());
        }

    }
}
