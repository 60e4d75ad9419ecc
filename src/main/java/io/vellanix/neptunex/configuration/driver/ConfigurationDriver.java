/*
 * Contract for a configuration backend that is bound to an AutoConfiguration, reads and writes
 * typed values by key, and saves or reloads them.
 */
package io.vellanix.neptunex.configuration.driver;

import io.vellanix.neptunex.configuration.features.AutoConfiguration;

import java.io.IOException;

public interface ConfigurationDriver {

    void setInstance(AutoConfiguration autoConfiguration);

    <T> T get(String key, Class<T> returnType);

    <T> void set(String key, T value);

    void save() throws IOException;

    void reload();

}
