// Stand-in for the Spigot 1.12.2 server internals (stubs/): the NMS pieces the AzureFlow accessors reach.
package net.minecraft.server.v1_12_R1;

public class NBTTagString extends NBTBase {

    final String data;

    public NBTTagString(String data) { this.data = data; }

    @Override
    public NBTBase clone() { return new NBTTagString(data); }

    @Override
    public String toString() { return "\"" + data + "\""; }
}
