package io.vellanix.azureflow.features.context

// What an item's expressions are worked out against: its values, expressions and modules
open class AzureFlowContext {

    // "module:<alias>" to the module: the imported ones, "module:player" and "module:item"
    val modules = LinkedHashMap<String, Any>()

    // worked-out values; define values stand here as they are
    val value = LinkedHashMap<String, String>()

    val data = LinkedHashMap<String, String>()

    val computed = LinkedHashMap<String, String>()

    fun module(alias: String, module: Any): AzureFlowContext = put("module:$alias", module)

    fun define(name: String, value: String): AzureFlowContext = apply { this.value[name] = value }

    fun data(name: String, expression: String): AzureFlowContext = apply { data[name] = expression }

    fun computed(name: String, expression: String): AzureFlowContext = apply { computed[name] = expression }

    fun put(key: String, module: Any): AzureFlowContext = apply { modules[key] = module }

    fun putAll(modules: Map<String, Any>): AzureFlowContext = apply { this.modules.putAll(modules) }

    fun putAll(context: AzureFlowContext): AzureFlowContext = apply {
        modules.putAll(context.modules)
        value.putAll(context.value)
        data.putAll(context.data)
        computed.putAll(context.computed)
    }

    fun putAllComputed(computed: Map<String, String>): AzureFlowContext = apply { this.computed.putAll(computed) }

    companion object {
        fun fromValues(values: Map<String, String>): AzureFlowContext = AzureFlowContext().apply { value.putAll(values) }
    }
}
