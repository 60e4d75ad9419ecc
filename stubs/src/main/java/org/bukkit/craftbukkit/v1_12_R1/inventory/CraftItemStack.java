// Stand-in for the Spigot 1.12.2 server (stubs/): CraftBukkit's side, plain, with no world or game logic.
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import net.minecraft.server.v1_12_R1.NBTTagCompound;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

// A stack held by the server: its NBT tag lives in the NMS "handle".
public final class CraftItemStack extends ItemStack {

    private net.minecraft.server.v1_12_R1.ItemStack handle = new net.minecraft.server.v1_12_R1.ItemStack();

    private CraftItemStack(ItemStack original) {
        super(original.getType(), original.getAmount(), original.getDurability());
        super.setItemMeta(original.getItemMeta());
        // A plain ItemStack gives an empty tag; the server fills it from meta.
        if (original instanceof CraftItemStack) handle.setTag(((CraftItemStack) original).handle.getTag().clone());
    }

    public static CraftItemStack asCraftCopy(ItemStack original) { return new CraftItemStack(original); }

    // The server writes the tag anew from the meta.
    @Override
    public boolean setItemMeta(ItemMeta itemMeta) {
        handle.setTag(new NBTTagCompound());
        return super.setItemMeta(itemMeta);
    }

    @Override
    public CraftItemStack clone() { return new CraftItemStack(this); }

    @Override
    public String toString() { return super.toString() + " nbt=" + handle.getTag(); }
}
