package io.vellanix.neptunex.platform.module;

public interface ModulePreProcessor {

    default boolean prePrecessModule() {
        return true;
    }

    default boolean preActivateModule() {
        return true;
    }

    default boolean preUnActivateModule() {
        return true;
    }

}
