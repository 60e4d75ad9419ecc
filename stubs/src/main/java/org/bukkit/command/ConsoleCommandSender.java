// Stand-in for the Spigot 1.12.2 server API (stubs/): only the members AzureFlow calls.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
