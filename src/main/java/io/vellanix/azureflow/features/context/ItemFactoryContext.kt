/*
 * An AzureFlowContext holding a uuid; copy() gives new maps with the same entries.
 */
package io.vellanix.azureflow.features.context

class ItemFactoryContext(private val uuid: String) : AzureFlowContext() {

    fun copy(): ItemFactoryContext = ItemFactoryContext(uuid).also { it.putAll(this) }
}
