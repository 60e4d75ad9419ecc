/*
 * Base node of a command tree. Each handler holds its name, aliases, permission and description,
 * plus an ordered list of child handlers that are found by matching the next argument. Subclasses
 * supply handle. The helper and suggester stay null unless set.
 */
package io.vellanix.neptunex.command.handler;

import io.vellanix.neptunex.command.CommandHandler;
import io.vellanix.neptunex.command.CommandHelper;
import io.vellanix.neptunex.command.CommandSuggester;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

public abstract class AbstractCommandHandler implements CommandHandler {

    private final String command;
    private final String[] alias;
    private final String permission;
    private final String description;
    /**
     * Children keep insertion order, and that order decides which child matchSubHandler returns
     * when several match.
     */
    private final List<AbstractCommandHandler> subHandlers = new LinkedList<>();
    private CommandHelper commandHelper;
    private CommandSuggester commandSuggester;

    protected AbstractCommandHandler(String command, String[] alias, String permission, String description, CommandSuggester commandSuggester) {
        this(command, alias, permission, description);
        this.commandSuggester = commandSuggester;
    }

    protected AbstractCommandHandler(String command, String[] alias, String permission, String description) {
        this.command = command;
        this.alias = alias;
        this.permission = permission;
        this.description = description;
    }

    public <T extends AbstractCommandHandler> void addSubHandler(T subHandler) {
        subHandlers.add(subHandler);
    }

    public AbstractCommandHandler matchSubHandler(String testCommand) {
        List<AbstractCommandHandler> lst = getSubHandlers().stream().filter(it -> it.canHandle(testCommand)).collect(Collectors.toList());
        // Returns the first match in insertion order, or null when no child matches.
        return lst.size() > 0 ? lst.get(0) : null;
    }

    public boolean canHandle(String testCommand) {
        // Matching is exact and case-sensitive; alias must not be null, because Arrays.asList then
        // throws NullPointerException.
        return command.equals(testCommand) || Arrays.asList(alias).contains(testCommand);
    }

    public <T> void createHelper(CommandHelper<T> helper) {
        // Replaces any earlier helper; the type parameter is dropped because the field is raw.
        commandHelper = helper;
    }

    public String getCommand() {
        return command;
    }

    public String[] getAlias() {
        return alias;
    }

    public String getPermission() {
        return permission;
    }

    public String getDescription() {
        return description;
    }

    public List<AbstractCommandHandler> getSubHandlers() {
        // Returns the live list, so changes made by callers alter dispatch.
        return subHandlers;
    }

    public CommandHelper getCommandHelper() {
        return commandHelper;
    }

    public CommandSuggester getCommandSuggester() {
        return commandSuggester;
    }
}
