/*
 * Thread-safe map of elements keyed by name that enrolls itself in AzureFlow.services when it is
 * constructed.
 */
package io.vellanix.azureflow.internal.service

import io.vellanix.azureflow.AzureFlow
import java.util.concurrent.ConcurrentHashMap

abstract class Service<T: ServiceElement> : ConcurrentHashMap<String, T>() {

    init {
        AzureFlow.services.add(this)
    }

    fun register(element: T): Service<T> {
        // An element with the same name replaces the earlier one.
        this[element.name] = element

        return this
    }

    abstract fun enable()

}
