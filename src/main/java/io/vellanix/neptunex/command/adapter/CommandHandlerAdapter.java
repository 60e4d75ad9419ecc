/*
 * Turns an annotated element into a command handler. An annotated method becomes a
 * CommandMappingMethodHandler attached to its parent handler. Any other annotated element becomes
 * a standalone EntryCommandHandler. An element without CommandMapping yields null.
 */
package io.vellanix.neptunex.command.adapter;

import io.vellanix.neptunex.command.CommandSuggester;
import io.vellanix.neptunex.command.handler.AbstractCommandHandler;
import io.vellanix.neptunex.command.handler.CommandMappingMethodHandler;
import io.vellanix.neptunex.command.handler.EntryCommandHandler;
import io.vellanix.neptunex.command.registry.annotations.CommandMapping;
import io.vellanix.neptunex.utils.Reflex;

import java.lang.reflect.Method;

public class CommandHandlerAdapter {

    public AbstractCommandHandler adapt(Object parent, AbstractCommandHandler parentHandler, Object annotated) throws InstantiationException, IllegalAccessException {
        AbstractCommandHandler adaptedHandler = null;
        if (Reflex.isPresentAnnotation(annotated, CommandMapping.class)) {
            CommandMapping annotation = Reflex.getAnnotation(annotated, CommandMapping.class);
            // Only the main name is lowercased; aliases stay as written, and canHandle compares
            // exactly, so case matters for aliases.
            String command = annotation.value().toLowerCase();
            String[] alias = annotation.alias();
            String permission = annotation.permission();
            String description = annotation.description();
            Class<? extends CommandSuggester> suggesterClz = annotation.suggester();
            if (annotated instanceof Method) {
                if (permission.isEmpty()) {
                    // An empty permission inherits from the parent: parent "azureflow" with
                    // command "give" gives "azureflow.give". parentHandler must be non-null on
                    // this path.
                    permission = parentHandler.getPermission() + "." + command;
                }
                // The bare interface counts as no suggester and passes null; any other class gets
                // a new instance from Reflex on each adapt call.
                if (suggesterClz == CommandSuggester.class) {
                    adaptedHandler = new CommandMappingMethodHandler(command, alias, permission, description, parent, (Method) annotated, null);
                } else {
                    adaptedHandler = new CommandMappingMethodHandler(command, alias, permission, description, parent, (Method) annotated, Reflex.newInstance(suggesterClz));
                }
                parentHandler.addSubHandler(adaptedHandler);
            } else {
                // Entry handlers keep the permission as written and are not added to
                // parentHandler.
                adaptedHandler = new EntryCommandHandler(command, alias, permission, description);
            }
        }
        return adaptedHandler;
    }

}
