/*
 * Plays a named sound to the player at their own location, at volume 1 and pitch 1, and always
 * reports success.
 */
package io.vellanix.azureflow.features.resolver.provided.player

import io.vellanix.azureflow.features.action.ActionBindings
import io.vellanix.azureflow.features.action.AzureFlowActionableObject
import io.vellanix.azureflow.features.resolver.PrefixSupportResolver
import org.bukkit.Sound

object SoundResolver : PrefixSupportResolver("sound") {

    override fun doAction(args: String, actionBindings: ActionBindings, actionableObject: AzureFlowActionableObject): Boolean {

        val player = actionableObject.player

        // args is uppercased before Sound.valueOf, so "entity_player_levelup" matches
        // ENTITY_PLAYER_LEVELUP. An unknown name throws IllegalArgumentException.
        player.playSound(player.location, Sound.valueOf(args.uppercase()), 1F, 1F)

        return true
    }
}
