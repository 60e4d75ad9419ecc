package io.vellanix.azureflow

import org.bukkit.command.ConsoleCommandSender
import org.bukkit.craftbukkit.v1_12_R1.CraftPlayer
import org.bukkit.craftbukkit.v1_12_R1.CraftServer
import java.io.File

/**
 * These are the UUIDs of the frost and kit items among the test resources.
 */
const val FROST = "6f1c2e0a-1b2c-4d5e-8f90-123456789abc"
const val KIT = "22222222-1b2c-4d5e-8f90-123456789abc"

// The stand-in server, started once for all tests, with AzureFlow loaded from the classpath as the server loads a plug-in
object StandIn {
    // a fixed path, so that the item files load in the same order on each run
    val folder: File = File("target/plugins").apply { deleteRecursively() }
    val server = CraftServer()
    val plugin: AzureFlow

    init {
        // The item files are written before the plugin loads, so enabling finds them.
        File(javaClass.getResource("/items")!!.toURI()).listFiles()!!.forEach { item(it.nameWithoutExtension, it.readText()) }
        (1..27).forEach { item("bulk$it", "internal: {uuid: 00000000-0000-4000-8000-%012d}\ndisplay: {material: STONE}".format(it)) }
        plugin = server.pluginManager.loadPlugin(javaClass.classLoader, javaClass.getResource("/plugin.yml"), folder) as AzureFlow
        server.enablePlugins()
    }

    fun item(alias: String, yaml: String) = File(folder, "AzureFlow/items/$alias.yml").apply { parentFile.mkdirs() }.writeText(yaml)

    /**
     * The first call joins the player. Later calls return the same one.
     */
    fun player(name: String): CraftPlayer = server.getPlayer(name) ?: server.dispatch("join $name").let { server.getPlayer(name) }

    // runs the console lines; what the player was told and heard meanwhile
    fun said(name: String, vararg lines: String): List<String> {
        val received = player(name).received
        // Only messages that arrive after the lines run are returned.
        val before = received.size
        lines.forEach(server::dispatch)
        return received.drop(before)
    }

    class Console : ConsoleCommandSender {
        val got = ArrayList<String>()
        override fun sendMessage(message: String) { got += message }
        override fun getName() = "CONSOLE"
        override fun isOp() = true
    }
}
