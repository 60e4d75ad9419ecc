/*
 * Hands Kotlin lambdas to the Bukkit scheduler under the BukkitPlatformModule instance, to run off
 * the main thread, after a tick delay, or on the main thread.
 */
package io.vellanix.azureflow.internal.threads

import io.vellanix.neptunex.platform.bukkit.BukkitPlatformModule
import org.bukkit.Bukkit
import java.util.concurrent.Callable

fun async(func: () -> Unit) {
    Bukkit.getScheduler().runTaskAsynchronously(
        BukkitPlatformModule.getINSTANCE(),
        Runnable { func() },
    )
}

fun delay(tick: Long, func: () -> Unit) {
    Bukkit.getScheduler().runTaskLater(
        BukkitPlatformModule.getINSTANCE(),
        Runnable { func() },
        tick
    )
}

fun sync(func: () -> Unit) {
    // The returned Future is dropped, so the caller does not wait for the result.
    Bukkit.getScheduler().callSyncMethod(
        BukkitPlatformModule.getINSTANCE(),
        Callable { func() },
    )
}
