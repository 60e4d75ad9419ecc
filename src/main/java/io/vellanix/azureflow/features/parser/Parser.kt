package io.vellanix.azureflow.features.parser

import io.vellanix.azureflow.features.context.AzureFlowContext

private val placeholder = Regex("""\$\{([^}]+)}""")

// data in file order, then computed, into the context's values (define values are there already)
fun bakeData(context: AzureFlowContext) {
    context.bake(context.data)
    bakeComputed(context)
}

fun bakeComputed(context: AzureFlowContext) {
    context.bake(context.computed)
}

private fun AzureFlowContext.bake(expressions: Map<String, String>) {
    expressions.forEach { (name, expression) -> value[name] = expression.replaceByValues(value, modules) }
}

// ${name} is a value; ${alias.member} calls a public no-argument member (member() or getMember()) of "module:<alias>"
fun String.replaceByValues(values: Map<String, String>, modules: Map<String, Any> = emptyMap()): String =
    placeholder.replace(this) { match ->
        val key = match.groupValues[1]
        values[key] ?: modules["module:" + key.substringBefore('.')]?.let { callMember(it, key.substringAfter('.')) } ?: match.value
    }

fun List<String>.replaceByValues(values: Map<String, String>, modules: Map<String, Any> = emptyMap()): List<String> =
    map { it.replaceByValues(values, modules) }

private fun callMember(module: Any, member: String): String? =
    module.javaClass.methods.find {
        it.parameterCount == 0 && (it.name == member || it.name == "get" + member.replaceFirstChar(Char::titlecase))
    }?.invoke(module)?.toString()
