/*
 * Bridges one root command handler into the server's command system. The constructor copies the
 * handler's name, permission, aliases and description onto the server command. execute runs the
 * handler with a fresh context. tabComplete offers sub-command names for the first argument, and
 * after that defers to the matched sub-handler's suggester. Senders are wrapped in
 * BukkitPlatformCommandSender before they reach handler code.
 */
package io.vellanix.neptunex.platform.bukkit.command;

import io.vellanix.neptunex.command.CommandContext;
import io.vellanix.neptunex.command.CommandDispatcher;
import io.vellanix.neptunex.command.CommandSuggester;
import io.vellanix.neptunex.command.handler.AbstractCommandHandler;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.command.Command;

public class BukkitPlatformCommandDispatcher extends Command implements CommandDispatcher {

    /**
     * Root of the handler tree; its sub-handlers supply both completion candidates and dispatch
     * targets.
     */
    private final AbstractCommandHandler entryCommandHandler;

    public BukkitPlatformCommandDispatcher(AbstractCommandHandler entryCommandHandler) {
        super(entryCommandHandler.getCommand());
        this.entryCommandHandler = entryCommandHandler;
        this.setPermission(entryCommandHandler.getPermission());
        this.setAliases(Arrays.asList(entryCommandHandler.getAlias()));
        this.setDescription(entryCommandHandler.getDescription());
    }

    @Override
    public List<String> tabComplete(org.bukkit.command.CommandSender sender, String alias, String[] args) throws IllegalArgumentException {
        // With no arguments, completion falls back to the default behaviour of the server Command
        // class.
        if (args.length < 1)
            return super.tabComplete(sender, alias, args);
        // Example: typing "/root re" gives args ["re"], so sub-commands "reload" and "reset" both
        // match by prefix; the match is case-sensitive.
        if (args.length == 1)
            return entryCommandHandler.getSubHandlers()
                    .stream()
                    .map(AbstractCommandHandler::getCommand)
                    .filter(it -> it.startsWith(args[0]))
                    .collect(Collectors.toList());
        // From the second argument on, the whole args array, including the sub-command word, is
        // handed to the suggester.
        AbstractCommandHandler commandHandler = entryCommandHandler.matchSubHandler(args[0]);
        if (commandHandler == null) return Collections.emptyList();
        CommandSuggester commandSuggester = commandHandler.getCommandSuggester();
        if (commandSuggester == null) return Collections.emptyList();
        return commandSuggester.suggest(new BukkitPlatformCommandSender(sender), args);
    }

    @Override
    public boolean execute(org.bukkit.command.CommandSender commandSender, String label, String[] args) {
        CommandContext context = new CommandContext();
        this.dispatchCommand(commandSender, context, args);
        // Always reports success, so the server never prints its usage message; any error output
        // is left to the handler.
        return true;
    }

    @Override
    public void dispatchCommand(org.bukkit.command.CommandSender commandSender, CommandContext context, String[] args) {
        entryCommandHandler.handle(BukkitPlatformCommandSender.wrapper(commandSender), context, args);
    }
}
