/*
 * Prints args to standard output, makes the player run it as a command, and always reports
 * success.
 */
package io.vellanix.azureflow.features.resolver.provided.player

import io.vellanix.azureflow.features.action.ActionBindings
import io.vellanix.azureflow.features.action.AzureFlowActionableObject
import io.vellanix.azureflow.features.resolver.PrefixSupportResolver

object CommandResolver : PrefixSupportResolver("command") {

    override fun doAction(args: String, actionBindings: ActionBindings, actionableObject: AzureFlowActionableObject): Boolean {

        println(args)
        // The command runs as the player, with the player's own permissions.
        actionableObject.player.performCommand(args)

        return true
    }
}
