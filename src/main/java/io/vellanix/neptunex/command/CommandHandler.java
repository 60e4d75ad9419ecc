/*
 * Runs a command for a sender, given its context and arguments.
 */
package io.vellanix.neptunex.command;

public interface CommandHandler {

    void handle(CommandSender sender, CommandContext command, String[] args);

}
