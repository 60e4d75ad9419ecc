/*
 * Extension functions that read and write an "AzureFlow" compound inside an item's NMS tag through
 * reflective accessors. getTag pulls the tag out of the CraftItemStack handle.
 * attachAzureFlowProfile builds the compound with a "uuid" string and a "data" sub-compound, which
 * later calls read back or overwrite. toAzureFlowItem uses the stored id to find a factory and
 * rebuilds the item from the stack. Readers return null when the tag or compound is missing.
 */
package io.vellanix.azureflow.utils

import io.vellanix.azureflow.accessors.CompoundTagAccessor
import io.vellanix.azureflow.accessors.ItemStackAccessor
import io.vellanix.azureflow.features.item.AzureFlowItem
import io.vellanix.azureflow.features.item.factory.AzureFlowItemFactoryService
import io.vellanix.neptunex.utils.Reflex
import org.bukkit.Bukkit
import org.bukkit.Material
import org.bukkit.inventory.ItemStack
import org.bukkit.inventory.meta.ItemMeta
import java.lang.reflect.InvocationTargetException

fun ItemStack.attachAzureFlowProfile(azureFlowItem: AzureFlowItem): Any? {
    // Items with no tag get no profile, because this code never creates a tag.
    val tag = this.getTag() ?: return null

    val azureFlowTagCompound = CompoundTagAccessor.getConstructor0().newInstance()
    // The item's name is stored under "uuid", which getAzureFlowId later reads back as the id.
    CompoundTagAccessor.getMethodPutString1().invoke(azureFlowTagCompound, "uuid", azureFlowItem.name)

    val azureFlowDataTagCompound = CompoundTagAccessor.getConstructor0().newInstance()
    azureFlowItem.values.forEach { (name, value) ->
        CompoundTagAccessor.getMethodPutString1().invoke(azureFlowDataTagCompound, name, value)
    }

    CompoundTagAccessor.getMethodPut1().invoke(azureFlowTagCompound, "data", azureFlowDataTagCompound)

    return CompoundTagAccessor.getMethodPut1().invoke(tag, "AzureFlow", azureFlowTagCompound)
}

@Throws(IllegalAccessException::class, InvocationTargetException::class)
fun ItemStack.modifyAzureFlowData(name: String, value: Any): Any? {
    val tag = this.getTag() ?: return null

    val azureFlowTagCompound = CompoundTagAccessor.getMethodGet1().invoke(tag, "AzureFlow") ?: return null
    val azureFlowDataTagCompound = CompoundTagAccessor.getMethodGet1().invoke(azureFlowTagCompound, "data") ?: return null

    // Values are stored in their toString form, so a value of 5 is saved as "5".
    return CompoundTagAccessor.getMethodPutString1().invoke(azureFlowDataTagCompound, name, value.toString())
}

fun ItemStack.getAzureFlowId(): String? {
    val tag = this.getTag() ?: return null

    val azureFlowTagCompound = CompoundTagAccessor.getMethodGet1().invoke(tag, "AzureFlow") ?: return null

    return CompoundTagAccessor.getMethodGetString1().invoke(azureFlowTagCompound, "uuid") as String
}

fun ItemStack.isAzureFlowItem(): Boolean? {
    // Null when there is no tag or compound, and false when the stored id is empty.
    return this.getAzureFlowId()?.isNotEmpty()
}

fun ItemStack.toAzureFlowItem(): AzureFlowItem? {
    // A null result from isAzureFlowItem counts as not an AzureFlow item.
    if (isAzureFlowItem() != true) return null

    val id = getAzureFlowId()!!
    val factory = AzureFlowItemFactoryService[id] ?: return null

    return factory.build().fromItemStack(this)
}

// Reads the NMS tag compound of the item through the CraftItemStack "handle" field
@Throws(IllegalAccessException::class)
fun ItemStack.getTag(): Any? {
    try {
        val handle = Reflex.getField(this, "handle")?.get(this)
        if (handle != null) {
            return ItemStackAccessor.getFieldTag().get(handle)
        }
    } catch (ex: NoSuchFieldException) {
        return null
    }

    return null
}

fun createItemStack(material: Material, amount: Int, meta: Int, accessor: ItemMeta.() -> Unit): ItemStack {
    val itemStack = ItemStack(material, amount, meta.toShort())

    val itemMeta = Bukkit.getItemFactory().getItemMeta(material)
    // The accessor edits the meta before it is assigned back to the stack.
    itemMeta.accessor()
    itemStack.itemMeta = itemMeta

    return itemStack
}
