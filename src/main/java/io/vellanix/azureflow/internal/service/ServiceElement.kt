/*
 * Contract for anything stored in a Service, which keys it by name.
 */
package io.vellanix.azureflow.internal.service

interface ServiceElement {
    val name: String
}
