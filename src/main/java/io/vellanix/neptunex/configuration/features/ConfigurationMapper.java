/*
 * Converts a configuration instance of type K into a value of type T.
 */
package io.vellanix.neptunex.configuration.features;

public interface ConfigurationMapper<K extends AutoConfiguration, T> {

    T mapper(K configuration);


}
