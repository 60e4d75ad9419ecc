/*
 * Adds nothing to AzureFlowContext; ActionBindings puts the player and item modules into one.
 */
package io.vellanix.azureflow.features.context

class ActionContext : AzureFlowContext()
