/*
 * Lowers the amount of the item stack by the integer in args and always reports success.
 */
package io.vellanix.azureflow.features.resolver.provided.itemstack

import io.vellanix.azureflow.features.action.ActionBindings
import io.vellanix.azureflow.features.action.AzureFlowActionableObject
import io.vellanix.azureflow.features.resolver.PrefixSupportResolver

object TakeResolver : PrefixSupportResolver("take") {

    override fun doAction(args: String, actionBindings: ActionBindings, actionableObject: AzureFlowActionableObject): Boolean {

        val itemStack = actionableObject.itemStack

        // A non-integer args throws NumberFormatException, and a negative value raises the amount
        // instead.
        itemStack.amount -= args.toInt()

        return true
    }
}
