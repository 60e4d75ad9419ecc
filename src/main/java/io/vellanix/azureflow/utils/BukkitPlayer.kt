/*
 * Looks up the AzureFlow item the player holds in the main hand, or returns null.
 */
package io.vellanix.azureflow.utils

import io.vellanix.azureflow.features.item.AzureFlowItem
import org.bukkit.entity.Player

fun Player.isHoldAzureFlowItem(): AzureFlowItem? {
    val itemStack = this.inventory.itemInMainHand

    return itemStack.toAzureFlowItem()
}
