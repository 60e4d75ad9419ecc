package io.vellanix.azureflow.features.action

import io.vellanix.azureflow.features.context.ActionContext
import io.vellanix.azureflow.features.item.AzureFlowItem
import org.bukkit.entity.Player
import org.bukkit.event.Event
import org.bukkit.inventory.ItemStack

// A trigger's actions, bound to the modules of the item's context
class ActionBindings(val context: ActionContext) {

    val actions = ArrayList<(AzureFlowActionableObject) -> Boolean>()

    // runs the actions in order, up to the first that returns false
    fun executeFlow(event: Event, player: Player, itemStack: ItemStack, item: AzureFlowItem) {
        context.put("module:player", player).put("module:item", item)
        val actionableObject = AzureFlowActionableObject(player, itemStack, item)
        actions.all { it(actionableObject) }
    }
}
