/*
 * Adds the integer in args to the player's food level and always reports success.
 */
package io.vellanix.azureflow.features.resolver.provided.player

import io.vellanix.azureflow.features.action.ActionBindings
import io.vellanix.azureflow.features.action.AzureFlowActionableObject
import io.vellanix.azureflow.features.resolver.PrefixSupportResolver

object HungerResolver : PrefixSupportResolver("hunger") {

    override fun doAction(args: String, actionBindings: ActionBindings, actionableObject: AzureFlowActionableObject): Boolean {

        val value = args.toInt()

        val player = actionableObject.player
        // A negative args lowers the food level, and the sum is assigned as computed.
        player.foodLevel += value

        return true
    }
}
