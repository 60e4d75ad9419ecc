// Stand-in for the Spigot 1.12.2 server (stubs/): CraftBukkit's side, plain, with no world or game logic.
package org.bukkit.craftbukkit.v1_12_R1;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

// The main thread runs the console's lines, delayed and sync tasks; async tasks run on threads of their own.
public class CraftScheduler implements BukkitScheduler {

    final ScheduledExecutorService main = Executors.newSingleThreadScheduledExecutor(daemon("Server thread"));
    private final ExecutorService async = Executors.newCachedThreadPool(daemon("Craft Scheduler Thread"));
    private final Map<Plugin, List<Future<?>>> tasks = new ConcurrentHashMap<>();

    private static ThreadFactory daemon(String name) {
        return runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        };
    }

    private <T extends Future<?>> T track(Plugin plugin, T task) {
        tasks.computeIfAbsent(plugin, key -> new CopyOnWriteArrayList<>()).add(task);
        return task;
    }

    @Override
    public void runTaskAsynchronously(Plugin plugin, Runnable task) { track(plugin, async.submit(task)); }

    /**
     * This waits delay × 50 ms of wall time; Bukkit counts server ticks, which run late when the
     * server lags.
     */
    @Override
    public void runTaskLater(Plugin plugin, Runnable task, long delay) { track(plugin, main.schedule(task, delay * 50, TimeUnit.MILLISECONDS)); }

    @Override
    public <T> Future<T> callSyncMethod(Plugin plugin, Callable<T> task) { return track(plugin, main.submit(task)); }

    @Override
    public void cancelTasks(Plugin plugin) {
        List<Future<?>> cancelled = tasks.remove(plugin);
        if (cancelled != null) cancelled.forEach(task -> task.cancel(false));
    }
}
