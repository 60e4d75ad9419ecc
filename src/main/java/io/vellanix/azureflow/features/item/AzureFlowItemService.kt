/*
 * Registry of AzureFlowItem instances keyed by name; enabling does nothing.
 */
package io.vellanix.azureflow.features.item

import io.vellanix.azureflow.internal.service.Service

object AzureFlowItemService : Service<AzureFlowItem>() {
    override fun enable() {
    }
}
