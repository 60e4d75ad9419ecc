/*
 * Runs a command by calling one method reflectively on its owning object, passing the sender,
 * context and argument array in that order, so the target method must declare matching parameters.
 */
package io.vellanix.neptunex.command.handler;

import io.vellanix.neptunex.command.CommandContext;
import io.vellanix.neptunex.command.CommandSender;
import io.vellanix.neptunex.command.CommandSuggester;
import io.vellanix.neptunex.utils.Reflex;
import lombok.SneakyThrows;

import java.lang.reflect.Method;

public class CommandMappingMethodHandler extends AbstractCommandHandler {

    private final Method method;
    private final Object instance;

    public CommandMappingMethodHandler(String command, String[] alias, String permission, String description, Object instance, Method method, CommandSuggester suggester) {
        super(command, alias, permission, description, suggester);
        this.instance = instance;
        this.method = Reflex.setAccessible(method);
    }

    @Override
    @SneakyThrows
    public void handle(CommandSender sender, CommandContext commandContext, String[] args) {
        // @SneakyThrows lets checked reflection exceptions escape undeclared, including
        // InvocationTargetException, which wraps the method's own exceptions.
        method.invoke(instance, sender, commandContext, args);
    }
}
