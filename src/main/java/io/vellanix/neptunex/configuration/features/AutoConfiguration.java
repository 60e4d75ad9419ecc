/*
 * Contract for a configuration object: typed get and set by string key, plus save, which may throw
 * IOException, and reload.
 */
package io.vellanix.neptunex.configuration.features;

import java.io.IOException;

public interface AutoConfiguration {

    <T> T get(String key, Class<T> returnType);

    <T> void set(String key, T value);

    void save() throws IOException;

    void reload();

}
