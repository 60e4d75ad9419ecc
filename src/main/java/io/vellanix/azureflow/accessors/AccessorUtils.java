/*
 * Looks up server classes and their members by reflection, keeping each result in one shared map
 * so that each lookup runs once. An accessor's callback offers Mapper names for each platform and
 * version, and map() keeps the one that fits the running server. Member lookups start from the
 * accessor's public static getType(), which is called reflectively.
 */
package io.vellanix.azureflow.accessors;

import lombok.SneakyThrows;
import org.bukkit.Bukkit;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

/**
 * Finds the server's classes and members by the names each accessor maps per platform and version.
 * What it finds is kept.
 */
public class AccessorUtils {

    /**
     * Keys are the accessor's class name for its type, name#constructor<id> for constructors, and
     * name#<id> for both methods and fields, so the methods and fields of one accessor need
     * distinct ids.
     */
    private static final Map<String, Object> found = new ConcurrentHashMap<>();

    public static Class<?> getType(Class<?> accessor, Consumer<Mapper> mapping) {
        return find(accessor.getName(), () -> Class.forName(map(mapping)));
    }

    public static Constructor<?> getConstructor(Class<?> accessor, int id, Class<?>... parameterTypes) {
        // Only public constructors are found, and parameter types are not part of the key, so each
        // overload needs its own id.
        return find(accessor.getName() + "#constructor" + id, () -> typeOf(accessor).getConstructor(parameterTypes));
    }

    public static Method getMethod(Class<?> accessor, String id, Consumer<Mapper> mapping, Class<?>... parameterTypes) {
        return find(accessor.getName() + "#" + id, () -> typeOf(accessor).getMethod(map(mapping), parameterTypes));
    }

    public static Field getField(Class<?> accessor, String id, Consumer<Mapper> mapping) {
        return find(accessor.getName() + "#" + id, () -> {
            // Only fields declared on that type are found, not inherited ones; setAccessible opens
            // private fields.
            Field field = typeOf(accessor).getDeclaredField(map(mapping));
            field.setAccessible(true);
            return field;
        });
    }

    @SneakyThrows
    @SuppressWarnings("unchecked")
    private static <T> T find(String key, Callable<T> finder) {
        Object value = found.get(key);
        // A lookup that throws stores nothing, and @SneakyThrows passes its checked exception on
        // unchanged, so the next call tries again.
        if (value == null) found.put(key, value = finder.call());
        return (T) value;
    }

    // the type that the accessor's own getType() maps
    @SneakyThrows
    private static Class<?> typeOf(Class<?> accessor) {
        return (Class<?>) accessor.getMethod("getType").invoke(null);
    }

    private static String map(Consumer<Mapper> mapping) {
        Mapper mapper = new Mapper();
        mapping.accept(mapper);
        if (mapper.name == null) {
            throw new IllegalStateException("No mapping for " + mapper.platform + " " + Bukkit.getBukkitVersion());
        }
        String craftBukkitPackage = Bukkit.getServer().getClass().getPackage().getName();
        // E.g. net.minecraft.server.${V}.ItemStack, with the server class in
        // org.bukkit.craftbukkit.v1_12_R1, becomes net.minecraft.server.v1_12_R1.ItemStack.
        return mapper.name.replace("${V}", craftBukkitPackage.substring(craftBukkitPackage.lastIndexOf('.') + 1));
    }

    public static class Mapper {

        private final String platform = isForge() ? "mcp" : "spigot";
        private final String serverVersion = Bukkit.getBukkitVersion().split("-")[0];
        private String version;
        private String name;

        // Keeps the name of the highest version not above the server's, on the server's platform.
        public void map(String platform, String version, String name) {
            // E.g. a server on 1.12.2 with spigot names for 1.9, 1.12 and 1.13: 1.13 is skipped,
            // 1.12 beats 1.9 in any call order, and a repeated version keeps the first name.
            if (!platform.equals(this.platform) || compare(version, serverVersion) > 0) return;
            if (this.version == null || compare(version, this.version) > 0) {
                this.version = version;
                this.name = name;
            }
        }

        private static boolean isForge() {
            try {
                Class.forName("net.minecraftforge.common.MinecraftForge");
                return true;
            } catch (ClassNotFoundException e) {
                return false;
            }
        }

        private static int compare(String a, String b) {
            // Parts are compared as numbers one by one, with a missing part counting as 0, so 1.12
            // equals 1.12.0 and 1.9 is below 1.12.
            String[] x = a.split("\\."), y = b.split("\\.");
            for (int i = 0; i < Math.max(x.length, y.length); i++) {
                int diff = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
                if (diff != 0) return diff;
            }
            return 0;
        }
    }

}
