/*
 * Turns one listed entry into a click handler in the shape the component setters take, capturing
 * the command, sender, context and entry name for later.
 */
package io.vellanix.azureflow.internal.command

import io.vellanix.neptunex.command.CommandContext
import io.vellanix.neptunex.menu.Menu
import io.vellanix.neptunex.platform.bukkit.command.BukkitPlatformCommandSender
import org.bukkit.entity.Player
import org.bukkit.inventory.ItemStack

// Clicking a listed entry runs the "get" subcommand for that entry.
internal class AzureFlowAdminCommandListItemsClosure(
    private val command: AzureFlowAdminCommand,
    private val sender: BukkitPlatformCommandSender,
    private val context: CommandContext,
    private val item: String
) : (Player, Menu, ItemStack) -> Boolean {
    override fun invoke(player: Player, menu: Menu, stack: ItemStack): Boolean {
        // The entry is the only argument, and the clicking player and stack are ignored.
        command.get(sender, context, arrayOf(item))
        return false
    }
}
