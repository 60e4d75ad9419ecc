/*
 * Turns ampersand color codes into the section sign Minecraft uses for formatting.
 */
package io.vellanix.azureflow.utils

fun String.colorful(): String {
    return replace("&", "§")
}
