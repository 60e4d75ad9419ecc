/*
 * Builds a handler tree from a command class and registers it with the server. registerCommand
 * instantiates the annotated class and adapts the class itself into the root handler, then adapts
 * each declared method under that root. It records the root by name, attaches a help printer that
 * lists the sub-commands, and finally places a BukkitPlatformCommandDispatcher into the server's
 * command map, which it reads out of the plugin manager.
 */
package io.vellanix.neptunex.platform.bukkit.command;

import io.vellanix.neptunex.command.ComplexCommand;
import io.vellanix.neptunex.command.adapter.CommandHandlerAdapter;
import io.vellanix.neptunex.command.handler.AbstractCommandHandler;
import io.vellanix.neptunex.command.registry.annotations.CommandMapping;
import io.vellanix.neptunex.platform.bukkit.BukkitPlatformModule;
import io.vellanix.neptunex.platform.module.PlatformModule;
import io.vellanix.neptunex.utils.MemorizedPrinter;
import io.vellanix.neptunex.utils.Reflex;

import java.lang.reflect.Method;
import java.util.HashMap;

import lombok.SneakyThrows;

import org.bukkit.command.SimpleCommandMap;

public class BukkitPlatformCommandRegister {

    /**
     * Root handlers keyed by command name; a later class with the same command name replaces the
     * earlier entry.
     */
    private static final HashMap<String, AbstractCommandHandler> mainHandlers = new HashMap<>();
    private static final CommandHandlerAdapter adapter = new CommandHandlerAdapter();

    @SneakyThrows
    public static void registerCommand(Class<? extends ComplexCommand> complexCommandClz) {
        // Classes lacking CommandMapping are skipped silently and nothing is registered.
        if (!Reflex.isPresentAnnotation(complexCommandClz, CommandMapping.class)) return;
        PlatformModule module = BukkitPlatformModule.getINSTANCE();
        ComplexCommand complexCommand = Reflex.newInstance(complexCommandClz);
        // A null parent marks this handler as the root; the loop below passes it as the parent for
        // every declared method and leaves it to the adapter to decide which methods become
        // sub-handlers.
        AbstractCommandHandler entry = adapter.adapt(complexCommand, null, complexCommandClz);
        Method[] declaredMethods = Reflex.getDeclaredMethods(complexCommandClz);
        for (Method declaredMethod : declaredMethods) {
            adapter.adapt(complexCommand, entry, declaredMethod);
        }
        mainHandlers.put(entry.getCommand(), entry);
        entry.<org.bukkit.command.CommandSender>createHelper(helper -> {
            MemorizedPrinter memorizedPrinter = new MemorizedPrinter(helper::sendMessage);
            memorizedPrinter.startPrint()
                    .sub()
                    .print(String.format("&f&l%s &7v%s", module.getName(), module.getVersion()))
                    .print("")
                    .print(String.format("&7命令: &f/%s &8[...]", entry.getCommand()))
                    .print("&7参数:");
            // Each sub-command is printed one level deeper than the header, and its description
            // one level deeper again; sub and parent calls stay paired so indentation returns to
            // the header level after each entry.
            entry.getSubHandlers().forEach(it -> {
                memorizedPrinter.sub().print(String.format("&8- &f%s", it.getCommand()));
                if (!it.getDescription().isEmpty()) {
                    memorizedPrinter.sub().sub().print(String.format("&7%s", it.getDescription())).parent().parent();
                }
                memorizedPrinter.parent();
            });
            memorizedPrinter.stopPrint();
        });
        forcePushCommand(entry);

    }

    private static void forcePushCommand(AbstractCommandHandler entryCommandHandler) {
        // The command map is read by reflection from the plugin manager's "commandMap" field
        // rather than through a public accessor.
        SimpleCommandMap simpleCommandMap = Reflex.getFieldValue(BukkitPlatformModule.getINSTANCE().getServer().getPluginManager(), "commandMap", SimpleCommandMap.class);
        BukkitPlatformCommandDispatcher bukkitPlatformCommandDispatcher = new BukkitPlatformCommandDispatcher(entryCommandHandler);
        // The command name doubles as the fallback prefix passed to register.
        simpleCommandMap.register(entryCommandHandler.getCommand(), bukkitPlatformCommandDispatcher);
    }

}
