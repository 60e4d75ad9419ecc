// Stand-in for the Spigot 1.12.2 server API (stubs/): only the members AzureFlow calls.
package org.bukkit.event;

public enum EventPriority {
    LOWEST
}
