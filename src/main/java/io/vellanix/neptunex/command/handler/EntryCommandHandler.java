/*
 * Top-level handler that forwards the arguments to its children after dropping the first one.
 */
package io.vellanix.neptunex.command.handler;

import io.vellanix.neptunex.command.CommandContext;
import io.vellanix.neptunex.command.CommandSender;

import java.util.Arrays;

public class EntryCommandHandler extends AbstractCommandHandler {

    public EntryCommandHandler(String command, String[] alias, String permission, String description) {
        super(command, alias, permission, description);
    }

    @Override
    public void handle(CommandSender sender, CommandContext context, String[] args) {
        // With no arguments it shows help, which needs createHelper to have been called first.
        if (args.length < 1) {
            getCommandHelper().help(sender.getRealSender());
            return;
        }
        // Every matching child runs, not only the first: ["give","sword"] passes ["sword"] to
        // child "give", and no match does nothing.
        this.getSubHandlers().stream().filter(it -> it.canHandle(args[0])).forEach(it -> it.handle(sender, context, Arrays.copyOfRange(args, 1, args.length)));
    }
}
