/*
 * Runs the plug-in's life cycle: activation enables the resolver and item-factory services,
 * registers the admin command and starts a click listener, and deactivation clears each service
 * held in services plus the raw display cache. A main-hand click with an AzureFlow item runs that
 * item's flow for the click's trigger, then reads the item back from the stack and updates the
 * stack.
 */
package io.vellanix.azureflow

import io.vellanix.azureflow.features.item.factory.AzureFlowItemFactory
import io.vellanix.azureflow.features.item.factory.AzureFlowItemFactoryService
import io.vellanix.azureflow.features.resolver.ResolverService
import io.vellanix.azureflow.internal.command.AzureFlowAdminCommand
import io.vellanix.azureflow.internal.service.Service
import io.vellanix.azureflow.utils.isHoldAzureFlowItem
import io.vellanix.neptunex.configuration.features.AutoConfiguration
import io.vellanix.neptunex.platform.bukkit.BukkitPlatformModule
import io.vellanix.neptunex.platform.module.ModuleProfile
import org.bukkit.event.block.Action
import org.bukkit.event.player.PlayerInteractEvent
import org.bukkit.inventory.EquipmentSlot

@ModuleProfile(name = "AzureFlow", version = "1.0.0")
class AzureFlow : BukkitPlatformModule() {

    // auto-configured from config.yml; its getter is renamed so as not to override JavaPlugin.getConfig()
    @get:JvmName("getAzureFlowConfig")
    lateinit var config: AzureFlowConfig

    override fun onActivate() {
        ResolverService.enable()
        AzureFlowItemFactoryService.enable()

        registerCommand(AzureFlowAdminCommand::class.java)

        // a click with an AzureFlow item in the main hand runs that trigger's flow, then updates what is left of the stack
        on(PlayerInteractEvent::class.java) { event ->
            val trigger = when (event.action) {
                Action.RIGHT_CLICK_AIR, Action.RIGHT_CLICK_BLOCK -> "right-click"
                Action.LEFT_CLICK_AIR, Action.LEFT_CLICK_BLOCK -> "left-click"
                else -> return@on
            }
            // Bukkit fires this event separately for each hand, so leaving out the off-hand call
            // runs the flow once per click.
            if (event.hand != EquipmentSlot.HAND) return@on
            val player = event.player
            val item = player.isHoldAzureFlowItem() ?: return@on
            val itemStack = player.inventory.itemInMainHand

            item.executeActionFlow(trigger, event, player, itemStack)
            // When the flow used up the stack, its amount is 0 and there is nothing to update;
            // otherwise the item is read back from the stack's data so the update shows what the
            // actions changed.
            if (itemStack.amount > 0) item.fromItemStack(itemStack).update(player, itemStack)
        }
    }

    override fun onUnActivate() {
        services.forEach { it.clear() }
        AzureFlowItemFactory.azureFlowRawItemDisplayCache.clear()
    }

    companion object {
        val services = ArrayList<Service<*>>()
    }
}

interface AzureFlowConfig : AutoConfiguration {
    val sounds: Map<String, Any>
    val messages: Map<String, Any>
}
