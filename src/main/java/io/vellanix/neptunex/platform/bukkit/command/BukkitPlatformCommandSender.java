/*
 * Wraps a server command sender behind the platform-neutral CommandSender interface, answering the
 * player and console checks with instanceof tests and the admin check with the operator flag.
 */
package io.vellanix.neptunex.platform.bukkit.command;

import io.vellanix.neptunex.command.CommandSender;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class BukkitPlatformCommandSender implements CommandSender<org.bukkit.command.CommandSender> {

    private final org.bukkit.command.CommandSender commandSender;

    @Override
    public org.bukkit.command.CommandSender getRealSender() {
        return commandSender;
    }

    public BukkitPlatformCommandSender(org.bukkit.command.CommandSender commandSender) {
        this.commandSender = commandSender;
    }

    /**
     * Same as the constructor; each call makes a new wrapper, so wrappers are never shared between
     * calls.
     */
    public static BukkitPlatformCommandSender wrapper(org.bukkit.command.CommandSender commandSender) {
        return new BukkitPlatformCommandSender(commandSender);
    }

    @Override
    public boolean isPlayer() {
        return commandSender instanceof Player;
    }

    @Override
    public boolean isAdmin() {
        // Operator status counts only for players, so a console sender is never reported as admin.
        return isPlayer() && commandSender.isOp();
    }

    @Override
    public boolean isConsole() {
        return commandSender instanceof ConsoleCommandSender;
    }



}
