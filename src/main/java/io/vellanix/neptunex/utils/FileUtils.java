/*
 * getFiles walks a directory tree and gathers every regular file that passes an optional filter
 * into one flat set; subdirectories are searched but never added. configurationSection2Map turns a
 * configuration section into nested HashMaps, colorizing string values along the way.
 */
package io.vellanix.neptunex.utils;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.bukkit.configuration.ConfigurationSection;

public class FileUtils {

    public static Set<File> getFiles(String folder, Predicate<File> predicate) {
        return getFiles(new File(folder), predicate);
    }

    public static Set<File> getFiles(String folder) {
        return getFiles(new File(folder), null);
    }

    public static Set<File> getFiles(File folder) {
        return getFiles(folder, null);
    }

    public static Set<File> getFiles(File folder, Predicate<File> predicate) {
        // A path that is a regular file, rather than a directory, gives an empty set.
        if (folder.isFile()) return new HashSet<>();
        Set<File> set = new HashSet<>();
        // listFiles returns null when the path does not exist or cannot be read, and the result is
        // then an empty set.
        File[] files = folder.listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                if (file.isDirectory()) {
                    set.addAll(getFiles(file, predicate));
                } else {
                    // A null predicate is replaced by one that accepts every file; the predicate
                    // is tested on files only, never on directories.
                    if (Optional.ofNullable(predicate).orElse(f -> true).test(file)) {
                        set.add(file);
                    }
                }
            }
        }
        return set;
    }

    public static HashMap<String,Object> configurationSection2Map(ConfigurationSection memory) {
        HashMap<String,Object> map = new HashMap<>();
        // getKeys(false) lists only this level's keys; deeper levels are handled by the recursive
        // call below.
        for (String key : memory.getKeys(false)) {
            Object val = memory.get(key);
            if (val instanceof String) {
                map.put(key, ChatColorUtils.colorization((String) val));
            } else if (val instanceof List) {
                // The list is colorized only when its first element is a String, and then each
                // element is cast to String; for example ["&aHi","&bYo"] becomes ["§aHi","§bYo"].
                // Empty lists are kept unchanged.
                List<Object> list = ((List) val).size() > 0 && ((List) val).get(0) instanceof String ? (List<Object>) ((List) val).stream().map(it -> ChatColorUtils.colorization((String) it)).collect(Collectors.toList()) : (List<Object>) val;
                map.put(key,list);
            } else if (val instanceof ConfigurationSection) {
                map.put(key,configurationSection2Map((ConfigurationSection) val));
            } else {
                map.put(key,val);
            }
        }
        return map;
    }

}
