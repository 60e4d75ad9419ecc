/*
 * Looks up the compound tag class and its members by reflection through AccessorUtils, with one
 * registration table per member. Each table pairs a mapping family ("spigot" or "mcp") and a
 * version string with the name to use. The parameter types passed after a table tell which
 * overload is meant. The put lookup calls TagAccessor.getType() for its value parameter type, so
 * that class must resolve in the same environment.
 */
package io.vellanix.azureflow.accessors;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class CompoundTagAccessor {

    /**
     * The spigot 1.8.8 entry keeps the ${V} token in its package name, while the later spigot
     * entry and all mcp entries give a fixed package.
     */
    public static Class<?> getType() {

        return AccessorUtils.getType(CompoundTagAccessor.class, mapper -> {
            mapper.map("spigot", "1.8.8", "net.minecraft.server.${V}.NBTTagCompound");
            mapper.map("spigot", "1.17", "net.minecraft.nbt.NBTTagCompound");

            mapper.map("mcp", "1.8.8", "net.minecraft.nbt.NBTTagCompound");
            mapper.map("mcp", "1.14", "net.minecraft.nbt.CompoundNBT");
            mapper.map("mcp", "1.17", "net.minecraft.src.C_4917_");
        });

    }

    public static Constructor<?> getConstructor0() {

        // The constructor is chosen by index 0, not by a name table, so no per-version mapping
        // applies to it.
        return AccessorUtils.getConstructor(CompoundTagAccessor.class, 0);

    }

    // CompoundTag.put(String, Tag)
    public static Method getMethodPut1() {

        // TagAccessor.getType() is evaluated on every call, before the lookup runs, to supply the
        // second parameter type.
        return AccessorUtils.getMethod(CompoundTagAccessor.class, "put1", mapper -> {
            mapper.map("spigot", "1.12", "set");
            mapper.map("spigot", "1.18", "a");

            mapper.map("mcp", "1.14", "func_218657_a");
            mapper.map("mcp", "1.17", "m_128365_");
        }, String.class, TagAccessor.getType());

    }

    // CompoundTag.get(String)
    public static Method getMethodGet1() {

        return AccessorUtils.getMethod(CompoundTagAccessor.class, "get1", mapper -> {
            mapper.map("spigot", "1.8.8", "get");
            mapper.map("spigot", "1.18", "c");

            mapper.map("mcp", "1.8.8", "func_74781_a");
            mapper.map("mcp", "1.17", "m_128423_");
        }, String.class);

    }

    // CompoundTag.putString(String, String)
    public static Method getMethodPutString1() {

        return AccessorUtils.getMethod(CompoundTagAccessor.class, "putString1", mapper -> {
            mapper.map("spigot", "1.8.8", "setString");
            mapper.map("spigot", "1.18", "a");

            mapper.map("mcp", "1.8.8", "func_74778_a");
            mapper.map("mcp", "1.17", "m_128359_");
        }, String.class, String.class);

    }

    // CompoundTag.getString(String)
    public static Method getMethodGetString1() {

        return AccessorUtils.getMethod(CompoundTagAccessor.class, "getString1", mapper -> {
            mapper.map("spigot", "1.8.8", "getString");
            mapper.map("spigot", "1.18", "l");

            mapper.map("mcp", "1.8.8", "func_74779_i");
            mapper.map("mcp", "1.17", "m_128461_");
        }, String.class);

    }

    public static Method getMethodGetAllKeys1() {

        // Unlike the other method lookups here, no parameter types follow the table, so
        // AccessorUtils receives an empty parameter list.
        return AccessorUtils.getMethod(CompoundTagAccessor.class, "getAllKeys1", mapper -> {
            mapper.map("spigot", "1.8.8", "c");
            mapper.map("spigot", "1.13", "getKeys");
            mapper.map("spigot", "1.18", "d");

            mapper.map("mcp", "1.8.8", "func_150296_c");
            mapper.map("mcp", "1.17", "m_128431_");
        });

    }

}
