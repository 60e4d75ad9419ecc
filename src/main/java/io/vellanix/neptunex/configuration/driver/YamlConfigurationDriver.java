/*
 * Backs a configuration with one YAML file: the constructor loads it, get reads a key and fits it
 * to the requested type, set changes only the loaded copy, save writes that copy to the file, and
 * reload replaces it from disk, dropping unsaved sets.
 */
package io.vellanix.neptunex.configuration.driver;

import io.vellanix.neptunex.configuration.features.AutoConfiguration;
import io.vellanix.neptunex.utils.FileUtils;
import io.vellanix.neptunex.utils.TypeUtils;
import lombok.SneakyThrows;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * 以 YAML 文件为后端的配置驱动
 */
public class YamlConfigurationDriver implements ConfigurationDriver {

    private final File file;
    private YamlConfiguration configuration;
    private AutoConfiguration instance;

    public YamlConfigurationDriver(File file) {
        this.file = file;
        reload();
    }

    @Override
    public void setInstance(AutoConfiguration autoConfiguration) {
        this.instance = autoConfiguration;
    }

    @Override
    @SneakyThrows
    @SuppressWarnings("unchecked")
    public <T> T get(String key, Class<T> returnType) {
        Object value = configuration.get(key);
        if (value instanceof ConfigurationSection) {
            // Nested sections come back as plain maps.
            value = FileUtils.configurationSection2Map((ConfigurationSection) value);
        }
        // 基本类型缺省为 0 / false, 数值换成要求的类型
        if (returnType.isPrimitive()) return (T) TypeUtils.stringToTarget(Objects.toString(value, null), returnType);
        // A number not already of the requested type, such as an Integer asked for as Long, is
        // turned into that type through its text; other values are cast as they are.
        return (T) (value instanceof Number && !returnType.isInstance(value) ? TypeUtils.stringToNullableTarget(value.toString(), returnType) : value);
    }

    @Override
    public <T> void set(String key, T value) {
        configuration.set(key, value);
    }

    @Override
    public void save() throws IOException {
        configuration.save(file);
    }

    @Override
    public void reload() {
        configuration = YamlConfiguration.loadConfiguration(file);
    }
}
