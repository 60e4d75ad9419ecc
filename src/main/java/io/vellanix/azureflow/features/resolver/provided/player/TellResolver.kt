/*
 * Sends args, passed through colorful, as a message shown only to the player, and always reports
 * success.
 */
package io.vellanix.azureflow.features.resolver.provided.player

import io.vellanix.azureflow.features.action.ActionBindings
import io.vellanix.azureflow.features.action.AzureFlowActionableObject
import io.vellanix.azureflow.features.resolver.PrefixSupportResolver
import io.vellanix.azureflow.utils.colorful

object TellResolver : PrefixSupportResolver("tell") {

    override fun doAction(args: String, actionBindings: ActionBindings, actionableObject: AzureFlowActionableObject): Boolean {

        val player = actionableObject.player
        // Unlike chat, sendMessage does not broadcast the text and never runs it as a command.
        player.sendMessage(args.colorful())

        return true
    }
}
