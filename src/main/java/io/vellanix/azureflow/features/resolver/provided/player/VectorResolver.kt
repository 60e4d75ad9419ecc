/*
 * Sets the player's velocity from three space-separated numbers in args and always reports
 * success.
 */
package io.vellanix.azureflow.features.resolver.provided.player

import io.vellanix.azureflow.features.action.ActionBindings
import io.vellanix.azureflow.features.action.AzureFlowActionableObject
import io.vellanix.azureflow.features.resolver.PrefixSupportResolver
import org.bukkit.util.Vector

object VectorResolver : PrefixSupportResolver("vector") {

    override fun doAction(args: String, actionBindings: ActionBindings, actionableObject: AzureFlowActionableObject): Boolean {

        val player = actionableObject.player
        // Destructuring needs at least three numbers. Extra tokens are parsed but ignored, and a
        // token that is not a number throws NumberFormatException.
        val (x, y, z) = args.split(" ").map(String::toDouble)
        // The velocity replaces the current one rather than adding to it, so "0 1 0" launches the
        // player straight up whatever their current motion.
        player.setVelocity(Vector(x, y, z))

        return true
    }
}
