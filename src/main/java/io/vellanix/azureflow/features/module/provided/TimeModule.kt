/*
 * simple() formats the current time, in the JVM's default zone, as yyyy-MM-dd HH:mm:ss.
 */
package io.vellanix.azureflow.features.module.provided

import io.vellanix.azureflow.features.module.Module
import java.text.SimpleDateFormat
import java.util.Date

object TimeModule : Module {

    fun simple(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
}
