/*
 * Abstract base plugin that drives a module's lifecycle on Bukkit and gives it event, printing and
 * command helpers. Construction records the instance in a static field. onEnable saves the default
 * config, fills auto-configuration fields and registers menu and player listeners, and it
 * continues to onActivate and postActivateModule only when preActivateModule returns true.
 * onDisable closes every open menu before running the deactivation hooks, and both lifecycle
 * methods rethrow any failure unchanged through sneakyThrow.
 */
package io.vellanix.neptunex.platform.bukkit;

import io.vellanix.neptunex.command.ComplexCommand;
import io.vellanix.neptunex.configuration.ConfigurationEnhancer;
import io.vellanix.neptunex.configuration.exceptions.AutoConfigurationException;
import io.vellanix.neptunex.configuration.features.AutoConfiguration;
import io.vellanix.neptunex.menu.MenuHandler;
import io.vellanix.neptunex.platform.bukkit.command.BukkitPlatformCommandRegister;
import io.vellanix.neptunex.platform.bukkit.event.BukkitEventHandler;
import io.vellanix.neptunex.platform.bukkit.event.BukkitListener;
import io.vellanix.neptunex.platform.bukkit.event.EventSupervisor;
import io.vellanix.neptunex.platform.bukkit.server.AdvancedServer;
import io.vellanix.neptunex.platform.event.EventHandler;
import io.vellanix.neptunex.platform.event.Listenable;
import io.vellanix.neptunex.platform.module.ModuleType;
import io.vellanix.neptunex.platform.module.PlatformModule;
import io.vellanix.neptunex.utils.ChatColorUtils;
import io.vellanix.neptunex.utils.MemorizedPrinter;
import io.vellanix.neptunex.utils.Reflex;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.event.EventPriority;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Neptune Development Environment. Currently for the Bukkit Platform.
 */
public abstract class BukkitPlatformModule extends JavaPlugin implements PlatformModule, Listenable<Event> {

    private String moduleName;
    private String version;
    private String author;
    private ModuleType type;

    /**
     * Set during construction by postProcessModule, so it points to the most recently constructed
     * module.
     */
    private static BukkitPlatformModule INSTANCE;

    /**
     * Used on its own, this constructor leaves name, version, author and type null.
     */
    public BukkitPlatformModule() {
        postProcessModule();
    }

    public BukkitPlatformModule(String moduleName) {
        this(moduleName, "1.0-SNAPSHOT");
    }

    public BukkitPlatformModule(String moduleName, String version) {
        this(moduleName, version, "UNKNOWN");
    }

    public BukkitPlatformModule(String moduleName, String version, String author) {
        this(moduleName, version, author, ModuleType.FREE);
    }

    public BukkitPlatformModule(String moduleName, String version, String author, ModuleType type) {
        // this() runs postProcessModule before the fields below are assigned, so the metadata is
        // still null inside it.
        this();
        this.moduleName = moduleName;
        this.version = version;
        this.author = author;
        this.type = type;
    }

    @Override
    public boolean postProcessModule() {
        INSTANCE = this;
        return PlatformModule.super.postProcessModule();
    }

    /**
     * Final and empty, so subclasses cannot act at load time and start their work in onActivate
     * instead.
     */
    @Override
    public final void onLoad() {
    }

    @Override
    public final void onEnable() {
        try {
            // When pre-activation returns false, a console banner with name, version and two
            // failure lines is printed, and onActivate and postActivateModule are skipped.
            if (!preActivateModule()) {
                startPrint().sub()
                        .print("§9" + getModuleName() + "  §b" + getVersion())
                        .print("").sub()
                        .print("§c插件授权失败!")
                        .print("§f插件启动失败!")
                        .stopPrint();
                return;
            }
            onActivate();
            postActivateModule();
        } catch (Throwable throwable) {
            // Any throwable leaves unwrapped, checked ones included, so Bukkit sees the original
            // exception.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public boolean preActivateModule() {
        // Copies the bundled config.yml into the data folder if it is absent, before
        // auto-configuration works with that folder.
        saveDefaultConfig();
        processAutoConfigurationFields();
        // Menu open, close and click events and player join and quit events are registered before
        // the parent check runs, so they stay registered even if that check returns false.
        on(InventoryOpenEvent.class, MenuHandler.OpenHandler::onEvent);
        on(InventoryCloseEvent.class, MenuHandler.CloseHandler::onEvent);
        on(InventoryClickEvent.class, MenuHandler.ClickHandler::onEvent);
        on(PlayerJoinEvent.class, AdvancedServer.PlayerHandler::onJoin);
        on(PlayerQuitEvent.class, AdvancedServer.PlayerHandler::onQuit);
        return PlatformModule.super.preActivateModule();
    }

    private void processAutoConfigurationFields() {
        // Points ConfigurationEnhancer at the data folder through the static instance, which is
        // this object once construction has finished.
        ConfigurationEnhancer.PARENT = getINSTANCE().getDataFolder();
        Reflex.consumeDeclaredFields(this, declaredField -> {
            Class type = declaredField.getType();
            // Only fields whose declared type is AutoConfiguration or a subtype are filled, each
            // with ConfigurationEnhancer.enhance of that type; any failure is wrapped in
            // RuntimeException and aborts enabling.
            if (AutoConfiguration.class.isAssignableFrom(type)) {
                try {
                    declaredField.set(this, ConfigurationEnhancer.enhance(type));
                } catch (IllegalAccessException | AutoConfigurationException | IOException e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    @Override
    public final void onDisable() {
        try {
            // Open menus are closed before any deactivation hook runs. Iterating a copy keeps the
            // loop independent of changes to whoIsLooked while the close events fired by
            // closeInventory are handled.
            new ArrayList<>(MenuHandler.whoIsLooked).forEach(HumanEntity::closeInventory);
            preUnActivateModule();
            onUnActivate();
            postUnActivateModule();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public <E extends Event> void listener(Class<E> event, EventHandler<E> eventHandler) {
        on(event, eventHandler);
    }

    public <E extends Event> void listen(Class<E> event, EventHandler<E> eventHandler) {
        on(event, eventHandler);
    }

    @Override
    public <E extends Event> void on(Class<E> event, EventHandler<E> handler) {
        // Each call registers a new listener, so registering the same handler twice runs it twice.
        // LOWEST priority places it before every other priority, EventSupervisor.INSTANCE is
        // passed as the executor, and this plugin owns the registration.
        Bukkit.getPluginManager().registerEvent(event, new BukkitListener<E>(event) {
            @Override
            public void onEvent(E e) {
                handler.onEvent(e);
            }
        }, EventPriority.LOWEST, EventSupervisor.INSTANCE, this);
    }

    @Override
    public <E extends Event> void emit(E event) {
        // callEvent dispatches synchronously, so all listeners have run when emit returns.
        Bukkit.getPluginManager().callEvent(event);
    }

    public MemorizedPrinter startPrint() {
        // The printer sends each line through print below, so every line gets the same color
        // translation.
        return new MemorizedPrinter(this::print).startPrint();
    }

    @Override
    public void print(String message) {
        Bukkit.getServer().getConsoleSender().sendMessage(ChatColorUtils.colorization(message));
    }

    public void print(String... messages) {
        Arrays.stream(messages).forEach(this::print);
    }

    /**
     * Prints the first message, runs the consumer with this module, then prints the second; if the
     * consumer throws, the second message is not printed.
     */
    public void print(String beforeMessage, Consumer<BukkitPlatformModule> consumer, String afterMessage) {
        print(beforeMessage);
        consumer.accept(this);
        print(afterMessage);
    }

    public void registerCommand(Class<? extends ComplexCommand> complexCommand) {
        BukkitPlatformCommandRegister.registerCommand(complexCommand);
    }

    public String getModuleName() {
        return moduleName;
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public String getAuthor() {
        return author;
    }

    @Override
    public ModuleType getType() {
        return type;
    }

    public static BukkitPlatformModule getINSTANCE() {
        return INSTANCE;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the throwable is thrown as is; the RuntimeException
        // return value is never produced and only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
