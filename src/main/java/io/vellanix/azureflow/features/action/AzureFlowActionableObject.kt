package io.vellanix.azureflow.features.action

import io.vellanix.azureflow.features.item.AzureFlowItem
import org.bukkit.entity.Player
import org.bukkit.inventory.ItemStack

// What an action works on: the player, the stack in hand and its item
class AzureFlowActionableObject(val player: Player, val itemStack: ItemStack, val item: AzureFlowItem)
