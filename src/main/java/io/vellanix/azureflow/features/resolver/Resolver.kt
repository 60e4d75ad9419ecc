package io.vellanix.azureflow.features.resolver

import io.vellanix.azureflow.features.action.ActionBindings
import io.vellanix.azureflow.features.action.AzureFlowActionableObject
import io.vellanix.azureflow.internal.service.ServiceElement

// Turns an action line of an item file into an action
interface Resolver : ServiceElement {

    fun support(toResolveString: String): Boolean

    fun resolve(actionBindings: ActionBindings, toResolveString: String): (AzureFlowActionableObject) -> Boolean
}
