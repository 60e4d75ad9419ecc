/*
 * Turns the player's glowing outline on or off from args and always reports success.
 */
package io.vellanix.azureflow.features.resolver.provided.player

import io.vellanix.azureflow.features.action.ActionBindings
import io.vellanix.azureflow.features.action.AzureFlowActionableObject
import io.vellanix.azureflow.features.resolver.PrefixSupportResolver

object GlowResolver : PrefixSupportResolver("glow") {

    override fun doAction(args: String, actionBindings: ActionBindings, actionableObject: AzureFlowActionableObject): Boolean {

        val player = actionableObject.player
        // toBooleanStrictOrNull accepts only lowercase "true" or "false". Any other value, such as
        // "TRUE" or "yes", turns glowing off.
        player.isGlowing = args.toBooleanStrictOrNull() ?: false

        return true
    }
}
