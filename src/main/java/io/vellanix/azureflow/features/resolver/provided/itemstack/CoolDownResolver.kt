/*
 * Blocks an action while its item is on cooldown. The time of the last allowed use, in
 * milliseconds, is read from the item's "cooldown" entry and checked against args in seconds; the
 * time is rewritten only when the action passes.
 */
package io.vellanix.azureflow.features.resolver.provided.itemstack

import io.vellanix.azureflow.features.action.ActionBindings
import io.vellanix.azureflow.features.action.AzureFlowActionableObject
import io.vellanix.azureflow.features.resolver.PrefixSupportResolver
import io.vellanix.azureflow.utils.modifyAzureFlowData

object CoolDownResolver : PrefixSupportResolver("cooldown") {

    override fun doAction(args: String, actionBindings: ActionBindings, actionableObject: AzureFlowActionableObject): Boolean {
        val now = System.currentTimeMillis()
        // A missing or non-numeric stamp counts as 0, so the first use passes.
        val last = actionableObject.item.get("cooldown")?.toLongOrNull() ?: 0L
        // Example: args "2.5" needs 2500 ms, so a use 1000 ms after the stamp returns false and
        // leaves the stamp unchanged.
        if (now - last < args.toDouble() * 1000) return false

        actionableObject.itemStack.modifyAzureFlowData("cooldown", now)

        return true
    }
}
