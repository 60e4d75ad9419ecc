/*
 * Drives the /af command through the shared test server from StandIn, as players and as a console,
 * and checks what each sender is told and given. said dispatches lines and returns the messages
 * and sounds the named player got meanwhile. Tests share one server and plug-in, so each uses its
 * own player name, and the reload test restores the config in a finally block.
 */
package io.vellanix.azureflow

import io.vellanix.azureflow.StandIn.folder
import io.vellanix.azureflow.StandIn.item
import io.vellanix.azureflow.StandIn.player
import io.vellanix.azureflow.StandIn.plugin
import io.vellanix.azureflow.StandIn.said
import io.vellanix.azureflow.StandIn.server
import io.vellanix.azureflow.features.item.factory.AzureFlowItemFactoryService
import io.vellanix.azureflow.utils.getAzureFlowId
import io.vellanix.azureflow.utils.toAzureFlowItem
import org.bukkit.Material
import org.bukkit.inventory.ItemFlag
import org.bukkit.inventory.ItemStack
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.io.File

class AzureFlowCommandTest {

    @Test
    fun `the server enables the plug-in from its plugin yml and disables it`() {
        assertTrue(plugin.isEnabled)
        assertTrue(File(folder, "AzureFlow/config.yml").isFile)
        server.pluginManager.disablePlugin(plugin)
        assertFalse(plugin.isEnabled)
        // Disabling runs onUnActivate, which clears every registered service, so the factory map
        // stays empty until the plug-in is enabled again.
        assertTrue(AzureFlowItemFactoryService.isEmpty())
        server.pluginManager.enablePlugin(plugin)
        assertTrue(AzureFlowItemFactoryService.containsKey(FROST))
    }

    @Test
    fun `af alone prints the help`() {
        val help = said("Hana", "Hana: /af").joinToString("\n")
        assertTrue(help.contains("§f§lAzureFlow §7v1.0.0"))
        listOf("get", "give", "list", "create", "reload").forEach { assertTrue(help.contains("§8- §f$it"), it) }
        assertTrue(help.contains("§7获取指定物品"))
    }

    @Test
    fun `af get gives the item with the configured sound and message, neither with --suppress`() {
        // The configured sound is reported before the message, and the message carries the item's
        // worked-out name, with uses shown as 3.
        assertEquals(listOf("sound ENTITY_EXPERIENCE_ORB_PICKUP", "§9Azure§bFlow §7You got §bFrost Blade §7(3)§7!"), said("Gus", "Gus: /af get frost"))
        val given = player("Gus").inventory.getItem(0)!!
        assertEquals(FROST, given.getAzureFlowId())
        assertEquals("Gus", given.toAzureFlowItem()!!.get("owner"))
        given.itemMeta.run {
            assertEquals("§7Owner: Gus", lore[0])
            assertTrue(isUnbreakable && itemFlags.contains(ItemFlag.HIDE_UNBREAKABLE) && itemFlags.contains(ItemFlag.HIDE_ATTRIBUTES))
        }
        // The uuid works as a key as well as the alias; with --suppress nothing is said, and the
        // second stack lands in the next free slot.
        assertEquals(emptyList<String>(), said("Gus", "Gus: /af get $FROST --suppress"))
        assertEquals(FROST, player("Gus").inventory.getItem(1)!!.getAzureFlowId())
        // With every slot full of stone the item has no room and is dropped, becoming the one new
        // item entity in the world.
        player("Fay").inventory.run { contents = Array(size) { ItemStack(Material.STONE) } }
        val dropped = server.world.items.size
        said("Fay", "Fay: /af get frost --suppress")
        assertEquals(FROST, server.world.items.drop(dropped).single().itemStack.getAzureFlowId())
    }

    @Test
    fun `af give gives the item to another online player`() {
        player("Gia")
        player("Gil")
        // One player runs the command, but the receiver hears the sound and gets the message.
        assertEquals(listOf("sound ENTITY_EXPERIENCE_ORB_PICKUP", "§9Azure§bFlow §7You got §6Kit§7!"), said("Gil", "Gia: /af give Gil kit"))
        assertEquals(KIT, player("Gil").inventory.getItem(0)!!.getAzureFlowId())
    }

    @Test
    fun `get, give and create say what is missing`() {
        val said = said("Eve", "Eve: /af get", "Eve: /af get nope", "Eve: /af give", "Eve: /af give Nobody frost", "Eve: /af create")
        // One message per failing line, in order, each naming what was missing or wrong.
        listOf("keyword", "id = nope", "player's name", "Nobody", "alias").forEachIndexed { i, it -> assertTrue(said[i].contains(it), said[i]) }
        assertEquals(5, said.size)
        val console = StandIn.Console()
        server.commandMap.dispatch(console, "af get frost")
        assertEquals(listOf("§9Azure§bFlow §cGet command is not supported executed by console!"), console.got)
    }

    @Test
    fun `af list with no type lists the ids, as the console always gets them`() {
        val ids = AzureFlowItemFactoryService.keys.toSet()
        assertEquals(ids, said("Lin", "Lin: /af list").toSet())
        val console = StandIn.Console()
        // Even with --m the console gets the id list instead of a menu.
        server.commandMap.dispatch(console, "af list --m")
        assertEquals(ids, console.got.toSet())
    }

    @Test
    fun `af list --m pages the items and gives the one clicked`() {
        said("Meg", "Meg: /af list --m")
        val menu = player("Meg").openInventory!!
        fun name(slot: Int) = menu.getItem(slot)?.itemMeta?.displayName
        // The 27 bulk items StandIn writes give the menu a second page; slot 40 names the page, 42
        // goes forward whether clicked left or right, and 38 goes back.
        val first = name(9)
        assertEquals("§f当前页数: §e1", name(40))
        server.dispatch("click Meg 42 LEFT")
        assertEquals("§f当前页数: §e2", name(40))
        assertNotEquals(first, name(9))
        server.dispatch("click Meg 38 LEFT")
        assertEquals(first, name(9))
        server.dispatch("click Meg 42 RIGHT")
        assertEquals("§f当前页数: §e2", name(40))
        server.dispatch("click Meg 38 LEFT")
        server.dispatch("click Meg 9 LEFT")
        // A menu entry's name shows the first 16 characters of its uuid, so this checks that
        // clicking the first entry of page 1 gave that item.
        assertEquals(first, "  §fuuid: §e${player("Meg").inventory.getItem(0)!!.getAzureFlowId()!!.substring(0, 16)}..")
    }

    @Test
    fun `af create writes the item in hand, and after af reload af get gives it`() {
        player("Cal")
        said("Cal", "hand Cal STICK", "Cal: /af create wand", "Cal: /af reload", "Cal: /af get wand --suppress")
        assertTrue(File(folder, "AzureFlow/items/wand.yml").isFile)
        val given = player("Cal").inventory.getItem(1)!!
        assertEquals(Material.STICK, given.type)
        // The new file's uuid is not known here, so the test finds the one factory whose material
        // is STICK.
        assertEquals(AzureFlowItemFactoryService.keys.single { AzureFlowItemFactoryService[it]!!.material == "STICK" }, given.getAzureFlowId())
    }

    @Test
    fun `af reload reads the edited config and item files, and closes every open menu`() {
        val config = File(folder, "AzureFlow/config.yml")
        val original = config.readText()
        item("note", "internal: {uuid: 33333333-1b2c-4d5e-8f90-123456789abc, alias: [note]}\ndisplay: {material: APPLE, name: Old}")
        // Loads the note file before the menus open, so the next reload has an old copy to
        // replace.
        server.dispatch("/af reload")
        player("Rae")
        said("Ron", "Ron: /af list --m", "Rae: /af list --m")
        config.writeText(original.replace("You got", "Here is"))
        item("note", "internal: {uuid: 33333333-1b2c-4d5e-8f90-123456789abc, alias: [note]}\ndisplay: {material: APPLE, name: New}")
        try {
            server.dispatch("Rae: /af reload")
            assertNull(player("Ron").openInventory)
            assertNull(player("Rae").openInventory)
            // Both edits show: the message text from config.yml and the new display name.
            assertEquals("§9Azure§bFlow §7Here is New§7!", said("Rae", "Rae: /af get note").last())
        } finally {
            config.writeText(original)
            server.dispatch("/af reload")
        }
    }

    @Test
    fun `tab completes sub-commands, aliases, player names and --suppress`() {
        fun tab(line: String) = server.commandMap.tabComplete(player("Tab"), line)
        assertEquals(listOf("get", "give"), tab("af g").sorted())
        assertEquals(listOf("frost"), tab("af get fr"))
        assertEquals(listOf("Tab"), tab("af give Ta"))
        assertEquals(listOf("kit"), tab("af give Tab ki"))
        // After a full alias and a space, --suppress is the only completion.
        assertEquals(listOf("--suppress"), tab("af get frost "))
    }
}
