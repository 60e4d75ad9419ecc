// Stand-in for the Spigot 1.12.2 server API (stubs/): only the members AzureFlow calls.
package org.bukkit.plugin;

public interface Plugin {

    String getName();
}
