// Stand-in for the Spigot 1.12.2 server internals (stubs/): the NMS pieces the AzureFlow accessors reach.
package net.minecraft.server.v1_12_R1;

public abstract class NBTBase {

    public abstract NBTBase clone();
}
