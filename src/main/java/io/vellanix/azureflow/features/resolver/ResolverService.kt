/*
 * Fills the resolver service with the built-in resolvers when the service is enabled, so action
 * lines from item files have resolvers to turn them into actions. Each entry is a Kotlin object, a
 * single shared instance, and register() is called once for each in the order listed. Which
 * resolver takes a given line is decided by its own support().
 */
package io.vellanix.azureflow.features.resolver

import io.vellanix.azureflow.features.resolver.provided.itemstack.CoolDownResolver
import io.vellanix.azureflow.features.resolver.provided.itemstack.TakeResolver
import io.vellanix.azureflow.features.resolver.provided.player.CommandResolver
import io.vellanix.azureflow.features.resolver.provided.player.GlowResolver
import io.vellanix.azureflow.features.resolver.provided.player.HealResolver
import io.vellanix.azureflow.features.resolver.provided.player.HungerResolver
import io.vellanix.azureflow.features.resolver.provided.player.LocationResolver
import io.vellanix.azureflow.features.resolver.provided.player.PotionResolver
import io.vellanix.azureflow.features.resolver.provided.player.SoundResolver
import io.vellanix.azureflow.features.resolver.provided.player.TalkResolver
import io.vellanix.azureflow.features.resolver.provided.player.TellResolver
import io.vellanix.azureflow.features.resolver.provided.player.VectorResolver
import io.vellanix.azureflow.internal.service.Service

object ResolverService : Service<Resolver>() {

    override fun enable() {
        listOf(
            TellResolver, TalkResolver, CommandResolver, SoundResolver, HealResolver, HungerResolver,
            GlowResolver, LocationResolver, PotionResolver, VectorResolver, TakeResolver, CoolDownResolver
        ).forEach { register(it) }
    }
}
