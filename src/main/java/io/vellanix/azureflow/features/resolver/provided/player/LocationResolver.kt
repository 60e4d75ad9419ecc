/*
 * Moves the player along one axis. args has the form "<axis> <distance>", and the player is
 * teleported to the current location offset by that distance.
 */
package io.vellanix.azureflow.features.resolver.provided.player

import io.vellanix.azureflow.features.action.ActionBindings
import io.vellanix.azureflow.features.action.AzureFlowActionableObject
import io.vellanix.azureflow.features.resolver.PrefixSupportResolver
import org.bukkit.Location

object LocationResolver : PrefixSupportResolver("location") {

    override fun doAction(args: String, actionBindings: ActionBindings, actionableObject: AzureFlowActionableObject): Boolean {

        val player = actionableObject.player
        val split = args.split(" ")

        // Only "x", "y" and "z" move the player. Any other axis does nothing but still returns
        // true, and a missing distance throws IndexOutOfBoundsException.
        when (split[0]) {
            "x" -> player.teleport(player.location.add(Location(player.world, split[1].toDouble(), 0.0, 0.0)))
            "y" -> player.teleport(player.location.add(Location(player.world, 0.0, split[1].toDouble(), 0.0)))
            "z" -> player.teleport(player.location.add(Location(player.world, 0.0, 0.0, split[1].toDouble())))
        }

        return true
    }
}
