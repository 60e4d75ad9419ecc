/*
 * Default pre-stage hooks for processing, activation and deactivation, each returning true unless
 * a module overrides it.
 */
package io.vellanix.neptunex.platform.module;

public interface ModulePreProcessor {

    default boolean preProcessModule() {
        return true;
    }

    default boolean preActivateModule() {
        return true;
    }

    default boolean preUnActivateModule() {
        return true;
    }

}
