package io.vellanix.azureflow.features.item.factory

import io.vellanix.azureflow.internal.service.Service

object AzureFlowItemFactoryService : Service<AzureFlowItemFactory>() {

    override fun enable() {}

    override fun remove(key: String): AzureFlowItemFactory? {
        return super.remove(key)
    }

    override fun get(key: String): AzureFlowItemFactory? {
        return super.get(key)
    }

    override fun getOrDefault(key: String, defaultValue: AzureFlowItemFactory): AzureFlowItemFactory {
        return super.getOrDefault(key, defaultValue)
    }

}
