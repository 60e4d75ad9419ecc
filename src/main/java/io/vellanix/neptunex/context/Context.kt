/*
 * Stores arbitrary non-null values under string keys, so subclasses such as CommandContext can
 * pass shared data between callers.
 */
package io.vellanix.neptunex.context

open class Context {
    private val attributes = HashMap<String, Any>()

    /**
     * Null can only mean the key is absent, because setAttribute accepts only non-null values.
     */
    fun getAttribute(key: String): Any? {
        return if (attributes.containsKey(key)) attributes[key] else null
    }

    /**
     * Replaces any value already stored under the same key.
     */
    fun setAttribute(key: String, attribute: Any) {
        attributes[key] = attribute
    }
}
