/*
 * Gives the player a potion effect built from six space-separated args: the effect type name, the
 * duration in ticks, the amplifier, the ambient flag, the particles flag and an RGB colour
 * integer.
 */
package io.vellanix.azureflow.features.resolver.provided.player

import io.vellanix.azureflow.features.action.ActionBindings
import io.vellanix.azureflow.features.action.AzureFlowActionableObject
import io.vellanix.azureflow.features.resolver.PrefixSupportResolver
import org.bukkit.Color
import org.bukkit.potion.PotionEffect
import org.bukkit.potion.PotionEffectType

object PotionResolver : PrefixSupportResolver("potion") {

    /*
        [type] [duration] [amplifier] [ambient] [particles] [rgb]
     */
    override fun doAction(args: String, actionBindings: ActionBindings, actionableObject: AzureFlowActionableObject): Boolean {

        val player = actionableObject.player
        // All six tokens are read by index, so fewer than six throws IndexOutOfBoundsException.
        val split = args.split(" ")

        val type = PotionEffectType.getByName(split[0])
        // An unparsable duration or amplifier falls back to 0, and an unparsable flag falls back
        // to true.
        val duration = split[1].toIntOrNull() ?: 0
        val amplifier = split[2].toIntOrNull() ?: 0
        val ambient = split[3].toBooleanStrictOrNull() ?: true
        val particles = split[4].toBooleanStrictOrNull() ?: true
        // The colour has no fallback: a non-integer throws NumberFormatException. Example:
        // 16711680 is 0xFF0000, which is pure red.
        val rgb = Color.fromRGB(split[5].toInt())

        player.addPotionEffect(
            PotionEffect(
                type,
                duration,
                amplifier,
                ambient,
                particles,
                rgb
            )
        )

        return true
    }
}
