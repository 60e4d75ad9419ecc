/*
 * Checks AzureFlow items end to end on the shared test server: working out values and updating,
 * the kit item's click flow, cooldown, drop, and the events around building and loading. FROST and
 * KIT name factories loaded from the item files in the test resources, so the expected values
 * follow those files.
 */
package io.vellanix.azureflow

import io.vellanix.azureflow.StandIn.player
import io.vellanix.azureflow.StandIn.plugin
import io.vellanix.azureflow.StandIn.said
import io.vellanix.azureflow.StandIn.server
import io.vellanix.azureflow.api.events.AzureFlowItemCreateEvent
import io.vellanix.azureflow.api.events.ItemFactoryRegistryEvent
import io.vellanix.azureflow.features.item.factory.AzureFlowItemFactory
import io.vellanix.azureflow.features.item.factory.AzureFlowItemFactoryService
import io.vellanix.azureflow.utils.getAzureFlowId
import io.vellanix.azureflow.utils.toAzureFlowItem
import org.bukkit.Location
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class AzureFlowItemTest {

    // the server starts, enabling AzureFlow, before any test reads its services
    init { StandIn }

    /**
     * Matches the text form of the now value, which depends on the clock.
     */
    private val time = Regex("""\d{4}-\d\d-\d\d \d\d:\d\d:\d\d""")

    @Test
    fun `an item works out define, template, data and module values, and an update works out computed again and keeps data`() {
        val item = AzureFlowItemFactoryService[FROST]!!.build()
        val stack = item.toItemStack(player("Ida"))!!
        // Every value but now is fixed; owner is the name of the player the stack is built for.
        assertEquals(mapOf("max" to "3", "metal" to "steel", "edge" to "steel edge", "element" to "ice", "power" to "ice-power", "uses" to "3", "owner" to "Ida"), item.values - "now")
        assertTrue(item.values["now"]!!.matches(time))
        assertEquals("§bFrost Blade §7(3)", stack.itemMeta.displayName)

        item.values = item.values + mapOf("owner" to "Someone", "now" to "then")
        // owner is data, so the set value survives; now is computed, so the update replaces then
        // with the current time.
        item.update(player("Ida"), stack)
        assertEquals("Someone", item.values["owner"])
        assertTrue(item.values["now"]!!.matches(time))
        assertEquals("§7Owner: Someone", stack.itemMeta.lore[0])
    }

    @Test
    fun `a right click runs each action in turn, once for both hands, leaving out a line no resolver supports`() {
        assertEquals(11, AzureFlowItemFactoryService[KIT]!!.triggerWithActionBindings["right-click"]!!.actions.size)
        val kay = player("Kay")
        kay.health = 10.0
        said("Kay", "Kay: /af get kit --suppress")
        kay.inventory.itemInMainHand.amount = 2
        val said = said("Kay", "use Kay RIGHT_CLICK_BLOCK")
        // ${nope} matches no value or module, so the placeholder stays in the text unchanged.
        assertEquals("Kay $KIT \${nope}", said[0])
        assertTrue(said.contains(KIT))
        assertEquals(FROST, kay.inventory.getItem(1)!!.getAzureFlowId())
        assertEquals("sound ENTITY_PLAYER_LEVELUP", said.last())
        assertEquals(14.0, kay.health)
        assertEquals(18, kay.foodLevel)
        assertTrue(kay.isGlowing)
        assertEquals(69.0, kay.location.y)
        assertTrue(kay.toString().contains("effects=[SPEED:100t-x1 particles rgb=255]"))
        assertTrue(kay.toString().contains("velocity=0.0,1.0,0.0"))
        // The flow took one item from the stack of 2, leaving 1 for the click handler to update.
        assertEquals(1, kay.inventory.itemInMainHand.amount)
    }

    @Test
    fun `cooldown stops the flow within its time, kept in the stack's data through the update`() {
        val said = said("Coy", "Coy: /af get kit --suppress", "use Coy LEFT_CLICK_AIR", "use Coy LEFT_CLICK_BLOCK")
        // The second click falls within the cooldown, so only the first click's ready is said.
        assertEquals(listOf("ready"), said)
        val stack = player("Coy").inventory.itemInMainHand
        // The cooldown kept in the stack's data is a millisecond time no later than now.
        assertTrue(stack.toAzureFlowItem()!!.get("cooldown")!!.toLong() <= System.currentTimeMillis())
        assertEquals("Coy", stack.toAzureFlowItem()!!.get("owner"))
    }

    @Test
    fun `drop puts the item at a location, with its NBT on the dropped stack`() {
        val dot = player("Dot")
        val dropped = AzureFlowItemFactoryService[FROST]!!.build().drop(dot, Location(dot.world, 5.0, 70.0, 5.0))!!
        assertEquals(FROST, dropped.getAzureFlowId())
        assertSame(dropped, server.world.items.last().itemStack)
    }

    @Test
    fun `toItemStack fires the create events around it, and loading fires ItemFactoryRegistryEvent, each with its fields set`() {
        val fired = ArrayList<List<Any?>>()
        plugin.on(AzureFlowItemCreateEvent::class.java) { fired += listOf(it.javaClass.simpleName, it.player, it.item, it.itemStack, it.itemStack.itemMeta.displayName) }
        val item = AzureFlowItemFactoryService[FROST]!!.build()
        val stack = item.toItemStack(player("Eli"))
        // Before sees the name with ${uses} still unresolved, After the worked-out name, both on
        // the same stack.
        assertEquals(listOf(listOf("Before", player("Eli"), item, stack, "§bFrost Blade §7(\${uses})"),
            listOf("After", player("Eli"), item, stack, "§bFrost Blade §7(3)")), fired)
        val factories = ArrayList<AzureFlowItemFactory>()
        plugin.on(ItemFactoryRegistryEvent::class.java) { factories += it.factory }
        // Enabling the service again loads every factory and fires one registry event per factory,
        // matched here by uuid.
        AzureFlowItemFactoryService.enable()
        assertEquals(AzureFlowItemFactoryService.values.sortedBy { it.uuid }, factories.sortedBy { it.uuid })
    }
}
