/*
 * Resolves the base tag class through AccessorUtils; CompoundTagAccessor uses it as the value
 * parameter type when it looks up put.
 */
package io.vellanix.azureflow.accessors;

public class TagAccessor {

    public static Class<?> getType() {

        return AccessorUtils.getType(TagAccessor.class, mapper -> {
            mapper.map("spigot", "1.8.8", "net.minecraft.server.${V}.NBTBase");
            mapper.map("spigot", "1.17", "net.minecraft.nbt.NBTBase");

            mapper.map("mcp", "1.8.8", "net.minecraft.nbt.NBTBase");
            mapper.map("mcp", "1.13", "net.minecraft.nbt.INBTBase");
            mapper.map("mcp", "1.14", "net.minecraft.nbt.INBT");
            mapper.map("mcp", "1.17", "net.minecraft.src.C_4950_");
        });

    }

}
