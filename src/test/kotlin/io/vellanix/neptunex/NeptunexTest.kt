/*
 * Checks Neptunex framework pieces on the server that the AzureFlow tests start: event listening,
 * the online-player view, split packets, inventory helpers, thread helpers and small utilities.
 * Echo is a packet whose run stores its text in echoed, so a test can see when a packet rebuilt
 * from parts has run.
 */
package io.vellanix.neptunex

import io.vellanix.azureflow.StandIn
import io.vellanix.azureflow.StandIn.player
import io.vellanix.azureflow.StandIn.plugin
import io.vellanix.azureflow.internal.threads.async
import io.vellanix.azureflow.internal.threads.delay
import io.vellanix.azureflow.internal.threads.sync
import io.vellanix.neptunex.packet.AutoPacket
import io.vellanix.neptunex.packet.MultiPacket
import io.vellanix.neptunex.packet.Packet
import io.vellanix.neptunex.packet.evnet.PacketEvent
import io.vellanix.neptunex.platform.bukkit.server.AdvancedServer
import io.vellanix.neptunex.utils.BooleanUtils
import io.vellanix.neptunex.utils.ChatColorUtils
import io.vellanix.neptunex.utils.FileUtils
import io.vellanix.neptunex.utils.ItemStackUtils
import io.vellanix.neptunex.utils.MemorizedPrinter
import io.vellanix.neptunex.utils.Reflex
import io.vellanix.neptunex.utils.StringUtils
import io.vellanix.neptunex.utils.TypeUtils
import org.bukkit.Material
import org.bukkit.event.player.PlayerJoinEvent
import org.bukkit.inventory.ItemStack
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

private var echoed: String? = null

class Echo(val text: String) : Packet(), AutoPacket {
    override fun run() { echoed = text }
}

class NeptunexTest {

    @Test
    fun `listen delivers the events it registers for`() {
        val joined = ArrayList<String>()
        // listen registers for this event type only, and a new player's join sets it off once.
        plugin.listen(PlayerJoinEvent::class.java) { joined += it.player.name }
        player("Lea")
        assertEquals(listOf("Lea"), joined)
    }

    @Test
    fun `AdvancedServer sees players join and quit`() {
        player("Ada")
        assertTrue(AdvancedServer.isOnline("Ada"))
        StandIn.server.dispatch("quit Ada")
        assertFalse(AdvancedServer.isOnline("Ada"))
    }

    @Test
    fun `a packet split by toMulti comes back whole when its parts run, and fires PacketEvent with it`() {
        val events = ArrayList<Pair<String, Packet>>()
        plugin.on(PacketEvent::class.java) { events += it.channel to it.packet }
        val text = "azure".repeat(200)
        // The 1000-character text is split with a size of 300, which the next assertion shows
        // takes more than one part.
        val parts = MultiPacket.toMulti(Echo(text), 300)
        assertTrue(parts.size > 1)
        // Running all the parts rebuilds the Echo and runs it; PacketEvent fires once with the
        // whole packet, not once per part.
        parts.forEach { (it as AutoPacket).run() }
        assertEquals(text, echoed)
        assertEquals(listOf("cloudit:channel"), events.map { it.first })
        assertEquals(text, (events.single().second as Echo).text)
    }

    @Test
    fun `ItemStackUtils finds and takes items of the same type and name across stacks`() {
        val ike = player("Ike")
        ike.inventory.setItem(3, ItemStack(Material.STICK, 5))
        ike.inventory.setItem(4, ItemStack(Material.STICK, 2))
        // Stacks of 5 and 2 make 7, so 7 is found and 8 is not.
        assertTrue(ItemStackUtils.exists(ike, ItemStack(Material.STICK), 7))
        assertFalse(ItemStackUtils.exists(ike, ItemStack(Material.STICK), 8))
        // Taking 6 empties the stack of 5 in slot 3 and takes 1 from slot 4, leaving 1.
        ItemStackUtils.takeFrom(ike, ItemStack(Material.STICK), 6)
        assertNull(ike.inventory.getItem(3))
        assertEquals(1, ike.inventory.getItem(4)!!.amount)
    }

    @Test
    fun `async runs off the main thread, delay and sync on it`() {
        val ran = ConcurrentHashMap<String, String>()
        val latch = CountDownLatch(3)
        async { ran["async"] = Thread.currentThread().name; latch.countDown() }
        delay(2) { ran["delay"] = Thread.currentThread().name; latch.countDown() }
        sync { ran["sync"] = Thread.currentThread().name; latch.countDown() }
        assertTrue(latch.await(5, TimeUnit.SECONDS))
        assertNotEquals("Server thread", ran["async"])
        // delay(2) and sync run on the server's main thread, named Server thread here, while async
        // does not.
        assertEquals("Server thread", ran["delay"])
        assertEquals("Server thread", ran["sync"])
    }

    @Test
    fun `the utils do what their names say`() {
        assertTrue(BooleanUtils.any(false, true))
        // all with no arguments is false, unlike a vacuous truth.
        assertFalse(BooleanUtils.all())
        assertTrue(StringUtils.equalsAnyIgnoreCase("AF", "x", "af"))
        assertEquals("3.14", StringUtils.decimalFormat(3.14159, 2))
        assertEquals(0, TypeUtils.stringToTarget("", Int::class.javaPrimitiveType))
        // For a primitive int, both empty text and null give 0.
        assertEquals(0, TypeUtils.stringToTarget(null, Int::class.javaPrimitiveType))
        assertEquals(7L, TypeUtils.stringToTarget("7", Long::class.javaObjectType))
        assertEquals("", ChatColorUtils.colorization(null))
        assertEquals(setOf("frost.yml"), FileUtils.getFiles(File(StandIn.folder, "AzureFlow")) { it.name == "frost.yml" }.map { it.name }.toSet())
        // The plug-in's version field reads 1.0.0, as in AzureFlow's ModuleProfile.
        assertEquals("1.0.0", Reflex.getFieldValue(plugin, "version", String::class.java))
        val lines = ArrayList<String>()
        MemorizedPrinter(lines::add).startPrint().sub().print("&aa").sub(2).print("b").stopPrint()
        // startPrint and stopPrint each give an empty line; sub() indents by one space and sub(2)
        // adds two more, so b has three; &a becomes §a.
        assertEquals(listOf("", " §aa", "   b", ""), lines)
    }
}
