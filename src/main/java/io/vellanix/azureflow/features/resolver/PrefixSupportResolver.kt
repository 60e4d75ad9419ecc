package io.vellanix.azureflow.features.resolver

import io.vellanix.azureflow.features.action.ActionBindings
import io.vellanix.azureflow.features.action.AzureFlowActionableObject
import io.vellanix.azureflow.features.parser.replaceByValues

// A line "<prefix> <args>"; when the action runs, its args are worked out against the item's values and the modules
abstract class PrefixSupportResolver(prefix: String) : Resolver {

    override val name: String = prefix

    override fun support(toResolveString: String): Boolean = toResolveString.substringBefore(' ') == name

    override fun resolve(actionBindings: ActionBindings, toResolveString: String): (AzureFlowActionableObject) -> Boolean {
        val args = toResolveString.substringAfter(' ', "")
        return { doAction(args.replaceByValues(it.item.values, actionBindings.context.modules), actionBindings, it) }
    }

    abstract fun doAction(args: String, actionBindings: ActionBindings, actionableObject: AzureFlowActionableObject): Boolean
}
