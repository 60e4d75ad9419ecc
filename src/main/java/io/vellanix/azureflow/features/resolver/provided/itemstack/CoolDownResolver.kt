package io.vellanix.azureflow.features.resolver.provided.itemstack

import io.vellanix.azureflow.features.action.ActionBindings
import io.vellanix.azureflow.features.action.AzureFlowActionableObject
import io.vellanix.azureflow.features.resolver.PrefixSupportResolver

object CoolDownResolver : PrefixSupportResolver("cooldown") {

    override fun doAction(args: String, actionBindings: ActionBindings, actionableObject: AzureFlowActionableObject): Boolean {
        TODO("Not yet implemented")
    }
}
