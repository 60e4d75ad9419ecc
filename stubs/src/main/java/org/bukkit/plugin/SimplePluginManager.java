// Stand-in for the Spigot 1.12.2 server API (stubs/): only the members AzureFlow calls.
package org.bukkit.plugin;

import org.bukkit.Server;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.event.Event;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimplePluginManager implements PluginManager {

    private final Server server;
    private final SimpleCommandMap commandMap;
    private final List<Plugin> plugins = new ArrayList<>();
    private final List<Object[]> registrations = new CopyOnWriteArrayList<>();

    public SimplePluginManager(Server server, SimpleCommandMap commandMap) {
        this.server = server;
        this.commandMap = commandMap;
    }

    // Each plugins/*.jar, by the plugin.yml inside it, under a class loader of its own.
    public void loadPlugins(File folder) throws Exception {
        // Jars load in listFiles order, with no sorting by depend or softdepend as Bukkit does.
        File[] jars = folder.listFiles((dir, name) -> name.endsWith(".jar"));
        if (jars == null) return;
        for (File jar : jars) {
            URLClassLoader loader = new URLClassLoader(new URL[]{jar.toURI().toURL()}, getClass().getClassLoader());
            loadPlugin(loader, loader.findResource("plugin.yml"), folder);
        }
    }

    public Plugin loadPlugin(ClassLoader loader, URL pluginYml, File folder) throws Exception {
        Map<String, Object> description;
        try (InputStream in = pluginYml.openStream()) {
            description = new Yaml().load(in);
        }
        // A missing name or main becomes the string "null" here; Bukkit rejects such a plugin.yml
        // with InvalidDescriptionException.
        String name = String.valueOf(description.get("name"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(String.valueOf(description.get("main")), true, loader).getConstructor().newInstance();
        plugin.init(server, name, new File(folder, name));
        plugins.add(plugin);
        System.out.println("[" + name + "] Loading " + name + " v" + description.get("version"));
        plugin.onLoad();
        return plugin;
    }

    public List<Plugin> getPlugins() { return plugins; }

    @Override
    public void registerEvent(Class<? extends Event> event, Listener listener, EventPriority priority, EventExecutor executor, Plugin plugin) {
        // Priority is dropped, so callEvent runs listeners in registration order, while Bukkit
        // runs them by priority, lowest first.
        registrations.add(new Object[]{event, listener, executor, plugin});
    }

    @Override
    public void callEvent(Event event) {
        for (Object[] registration : registrations) {
            if (!((Class<?>) registration[0]).isInstance(event)) continue;
            try {
                ((EventExecutor) registration[2]).execute((Listener) registration[1], event);
            } catch (Throwable throwable) {
                System.out.println("Could not pass event " + event.getClass().getSimpleName() + " to " + ((Plugin) registration[3]).getName());
                throwable.printStackTrace(System.out);
            }
        }
    }

    @Override
    public void enablePlugin(Plugin plugin) { setEnabled(plugin, true); }

    // As the server does: onDisable, then the plug-in's listeners and tasks go.
    @Override
    public void disablePlugin(Plugin plugin) {
        setEnabled(plugin, false);
        registrations.removeIf(registration -> registration[3] == plugin);
        server.getScheduler().cancelTasks(plugin);
    }

    private void setEnabled(Plugin plugin, boolean enabled) {
        System.out.println("[" + plugin.getName() + "] " + (enabled ? "Enabling " : "Disabling ") + plugin.getName());
        try {
            ((JavaPlugin) plugin).setEnabled(enabled);
        } catch (Throwable throwable) {
            throwable.printStackTrace(System.out);
        }
    }
}
