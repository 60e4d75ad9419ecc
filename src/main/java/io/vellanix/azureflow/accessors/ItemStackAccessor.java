/*
 * Resolves the item stack class and its tag field through AccessorUtils, each from a table keyed
 * by mapping family and version.
 */
package io.vellanix.azureflow.accessors;

import java.lang.reflect.Field;

public class ItemStackAccessor {

    public static Class<?> getType() {

        return AccessorUtils.getType(ItemStackAccessor.class, mapper -> {
            mapper.map("spigot", "1.8.8", "net.minecraft.server.${V}.ItemStack");
            mapper.map("spigot", "1.17", "net.minecraft.world.item.ItemStack");

            mapper.map("mcp", "1.8.8", "net.minecraft.item.ItemStack");
            mapper.map("mcp", "1.17", "net.minecraft.src.C_1391_");
        });

    }

    public static Field getFieldTag() {

        // The lookup key is "tag1". The spigot field name differs between 1.17 and 1.17.1, so each
        // of those versions needs its own entry.
        return AccessorUtils.getField(ItemStackAccessor.class, "tag1", mapper -> {
            mapper.map("spigot", "1.8.8", "tag");
            mapper.map("spigot", "1.17", "w");
            mapper.map("spigot", "1.17.1", "u");

            mapper.map("mcp", "1.8.8", "field_77990_d");
            mapper.map("mcp", "1.17", "f_41590_");
        });

    }

}
