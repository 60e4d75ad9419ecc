/*
 * Builds Bukkit ItemStacks for a player from one item definition held by a factory. At
 * construction it takes the factory's context and trigger bindings and registers itself in
 * AzureFlowItemService under the factory uuid. toItemStack bakes data into that context, saves the
 * result as values, and fills placeholders in the name and lore of a clone of the cached raw
 * stack. drop and render build on toItemStack. fromItemStack reads values back from an existing
 * stack's tag, and update recomputes computed entries from those values.
 */
package io.vellanix.azureflow.features.item

import io.vellanix.azureflow.accessors.CompoundTagAccessor
import io.vellanix.azureflow.api.events.AzureFlowItemCreateEvent
import io.vellanix.azureflow.features.action.ActionBindings
import io.vellanix.azureflow.features.context.AzureFlowContext
import io.vellanix.azureflow.features.context.ItemFactoryContext
import io.vellanix.azureflow.features.item.factory.AzureFlowItemFactory
import io.vellanix.azureflow.features.parser.bakeComputed
import io.vellanix.azureflow.features.parser.bakeData
import io.vellanix.azureflow.features.parser.replaceByValues
import io.vellanix.azureflow.internal.service.ServiceElement
import io.vellanix.azureflow.utils.attachAzureFlowProfile
import io.vellanix.azureflow.utils.getTag
import org.bukkit.Location
import org.bukkit.entity.Player
import org.bukkit.event.Event
import org.bukkit.inventory.ItemFlag
import org.bukkit.inventory.ItemStack

class AzureFlowItem(factory: AzureFlowItemFactory) : ServiceElement {
    private val id: String = factory.uuid
    private val factoryAzureFlowContext: ItemFactoryContext = factory.factoryContext.copy()
    /**
     * A separate map snapshot, so later changes to the factory's bindings do not reach this item.
     */
    private val triggerWithActions: Map<String, ActionBindings> = factory.triggerWithActionBindings.toMap()

    /**
     * Set by fromItemStack, toItemStack or update; get and update throw if none of these has run
     * yet.
     */
    lateinit var values: Map<String, String>

    fun get(key: String) = values[key]

    init {
        AzureFlowItemService.put(id, this)
    }

    override val name: String get() = id

    private fun getRawItemStack(): ItemStack? {
        // Cloned so that edits to the meta never alter the cached template; it is null when
        // nothing is cached for this id.
        return AzureFlowItemFactory.azureFlowRawItemDisplayCache[id]?.clone()
    }

    fun fromItemStack(itemStack: ItemStack): AzureFlowItem {
        itemStack.getTag()?.let {
            // Reads the "data" compound inside the "AzureFlow" compound and copies each of its
            // keys as a string. If the stack has no tag, values stays as it was.
            val azureFlowTagCompound = CompoundTagAccessor.getMethodGet1().invoke(it, "AzureFlow")
            val azureFlowValuesTagCompound = CompoundTagAccessor.getMethodGet1().invoke(azureFlowTagCompound, "data")

            val keys = CompoundTagAccessor.getMethodGetAllKeys1().invoke(azureFlowValuesTagCompound) as Set<String>

            val values = mutableMapOf<String, String>()

            for (key in keys) {
                val value = CompoundTagAccessor.getMethodGetString1().invoke(azureFlowValuesTagCompound, key).toString()
                values[key] = value
            }

            this.values = values.toMutableMap()
        }

        return this
    }

    fun toItemStack(player: Player): ItemStack? {
        // apply mutates the stored factory context itself, so the module entries from the most
        // recent call stay in it for the next call.
        val azureFlowContext = factoryAzureFlowContext.apply {
            put("module:item", this@AzureFlowItem)
            put("module:player", player)
            bakeData(this)
        }

        values = azureFlowContext.value.toMutableMap()

        // Throws if no raw stack is cached for this id.
        val itemStack = getRawItemStack()!!

        AzureFlowItemCreateEvent.Before(player, this, itemStack)

        itemStack.itemMeta = itemStack.itemMeta.apply {
            displayName = displayName?.replaceByValues(values)
            // Lore lines that are empty after substitution are dropped.
            lore = lore?.replaceByValues(values)?.filter { it.isNotEmpty() }?.toList()

            isUnbreakable = true
            addItemFlags(ItemFlag.HIDE_UNBREAKABLE)
            addItemFlags(ItemFlag.HIDE_ATTRIBUTES)
            addItemFlags(ItemFlag.HIDE_POTION_EFFECTS)
        }

        AzureFlowItemCreateEvent.After(player, this, itemStack)

        return itemStack
    }

    fun drop(player: Player, location: Location): ItemStack? {
        return toItemStack(player)?.let {
            val dropped = location.world.dropItemNaturally(location, it)
            val droppedItemStack = dropped.itemStack

            droppedItemStack.attachAzureFlowProfile(this)

            droppedItemStack
        }
    }

    fun drop(player: Player): ItemStack? {
        return toItemStack(player)?.let {
            drop(player, player.location)
        }
    }

    fun render(player: Player): ItemStack? {
        val inv = player.inventory
        val slot = inv.firstEmpty()
        // firstEmpty returns -1 when the inventory is full, so the item is dropped at the player's
        // location instead.
        if (slot < 0) return drop(player, player.location)
        val itemStack = toItemStack(player)

        itemStack?.let {
            inv.setItem(slot, itemStack)
            // The profile is attached to the stack read back from the slot.
            inv.getItem(slot)!!.attachAzureFlowProfile(this)
        }

        return itemStack
    }

    fun update(player: Player, itemStack: ItemStack) {
        val map = values.toMutableMap()
        // Starts from the stored values, adds the factory's computed definitions and modules, and
        // bakes only the computed entries. The results overwrite matching keys, and all other keys
        // keep their stored values.
        val azureFlowContext = AzureFlowContext.fromValues(map)
            .putAllComputed(factoryAzureFlowContext.computed)
            .apply {
                putAll(factoryAzureFlowContext.modules)
                put("module:item", this@AzureFlowItem)
                put("module:player", player)
                bakeComputed(this)
            }

        map.putAll(azureFlowContext.value)
        values = map

        // The meta is rebuilt from the template rather than the current stack, so placeholders are
        // resolved again from the fresh values.
        itemStack.itemMeta = getRawItemStack()?.itemMeta?.apply {
            displayName = displayName?.replaceByValues(values)
            lore = lore?.replaceByValues(values)?.filter { it.isNotEmpty() }?.toList()

            isUnbreakable = true
            addItemFlags(ItemFlag.HIDE_UNBREAKABLE)
            addItemFlags(ItemFlag.HIDE_ATTRIBUTES)
        }

        itemStack.attachAzureFlowProfile(this)
    }

    fun executeActionFlow(triggerName: String, event: Event, player: Player, itemStack: ItemStack) {
        // An unknown trigger name does nothing.
        triggerWithActions[triggerName]?.executeFlow(event, player, itemStack, this)
    }
}
