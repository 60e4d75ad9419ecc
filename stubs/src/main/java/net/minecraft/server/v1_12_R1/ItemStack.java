// Stand-in for the Spigot 1.12.2 server internals (stubs/): the NMS pieces the AzureFlow accessors reach.
package net.minecraft.server.v1_12_R1;

public final class ItemStack {

    private NBTTagCompound tag = new NBTTagCompound();

    public NBTTagCompound getTag() { return tag; }

    public void setTag(NBTTagCompound tag) { this.tag = tag; }
}
