package io.vellanix.neptunex.configuration.features;

import java.io.File;

/**
 * Has a single abstract method, so a lambda taking the file and parsed instance fits.
 */
@FunctionalInterface
public interface ConfigurationReloadCallback<T extends AutoConfiguration> {

    /**
     * 当配置文件被重载时的回调
     *
     * @param config       被重载的配置文件 {@link File}
     * @param instance     配置文件载入后分析得到的实例对象
     */
    void acceptReload(File config, T instance);

}
