/*
 * Contract for a module: the pre and post hooks, plus activation, deactivation, message output and
 * metadata getters.
 */
package io.vellanix.neptunex.platform.module;

public interface PlatformModule extends ModulePreProcessor, ModulePostProcessor {

    void onActivate() throws Exception;

    void onUnActivate() throws Exception;

    void print(String message);

    String getName();

    String getVersion();

    String getAuthor();

    ModuleType getType();

}
