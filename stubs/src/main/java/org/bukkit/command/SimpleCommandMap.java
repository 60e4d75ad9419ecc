// Stand-in for the Spigot 1.12.2 server API (stubs/): only the members AzureFlow calls.
package org.bukkit.command;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

public class SimpleCommandMap {

    private final Map<String, Command> knownCommands = new TreeMap<>();

    // A later registration of the same label replaces the earlier one (a reloaded plug-in registers again).
    public boolean register(String fallbackPrefix, Command command) {
        knownCommands.put(command.getName().toLowerCase(), command);
        knownCommands.put(fallbackPrefix.toLowerCase() + ":" + command.getName().toLowerCase(), command);
        for (String alias : command.getAliases()) {
            if (!alias.isEmpty()) knownCommands.put(alias.toLowerCase(), command);
        }
        return true;
    }

    public boolean dispatch(CommandSender sender, String commandLine) {
        String[] split = commandLine.split(" ");
        Command command = knownCommands.get(split[0].toLowerCase());
        if (command == null) return false;
        // Failures are printed and messaged here; Bukkit's dispatch rethrows them as
        // CommandException instead.
        try {
            command.execute(sender, split[0], Arrays.copyOfRange(split, 1, split.length));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            sender.sendMessage("An internal error occurred while attempting to perform this command");
        }
        return true;
    }

    public List<String> tabComplete(CommandSender sender, String commandLine) {
        String[] split = commandLine.split(" ", -1);
        if (split.length == 1) {
            // This returns bare labels with no permission check; Bukkit prefixes each with / and
            // skips commands the sender cannot use.
            return knownCommands.keySet().stream().filter(it -> it.startsWith(split[0].toLowerCase())).collect(Collectors.toList());
        }
        Command command = knownCommands.get(split[0].toLowerCase());
        if (command == null) return Collections.emptyList();
        return command.tabComplete(sender, split[0], Arrays.copyOfRange(split, 1, split.length));
    }
}
