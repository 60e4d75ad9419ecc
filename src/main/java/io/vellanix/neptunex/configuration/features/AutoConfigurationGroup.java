/*
 * A configuration that also exposes a list of child configurations, all of subtype T.
 */
package io.vellanix.neptunex.configuration.features;

import java.util.List;

public interface AutoConfigurationGroup<T extends AutoConfiguration> extends AutoConfiguration {

    List<T> groups();

}
