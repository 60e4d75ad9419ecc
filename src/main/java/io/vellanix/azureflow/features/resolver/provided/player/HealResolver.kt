/*
 * Adds args as health to the player, capped at the player's maximum-health attribute, and always
 * reports success.
 */
package io.vellanix.azureflow.features.resolver.provided.player

import io.vellanix.azureflow.features.action.ActionBindings
import io.vellanix.azureflow.features.action.AzureFlowActionableObject
import io.vellanix.azureflow.features.resolver.PrefixSupportResolver
import org.bukkit.attribute.Attribute

object HealResolver : PrefixSupportResolver("heal") {

    override fun doAction(args: String, actionBindings: ActionBindings, actionableObject: AzureFlowActionableObject): Boolean {

        // A non-numeric args throws NumberFormatException.
        val value = args.toDouble()

        val player = actionableObject.player
        val health = player.health
        val maxHealth = player.getAttribute(Attribute.GENERIC_MAX_HEALTH).value

        // Example: with health 18, a maximum of 20 and args "5", the sum is 23, so health is set
        // to 20. With args "1", health becomes 19.
        if (health + value > maxHealth) {
            player.health = maxHealth
        } else {
            player.health += value
        }

        return true
    }
}
