/*
 * Gives modules default post-stage hooks. postProcessModule copies the class's ModuleProfile
 * values into the module's own fields by reflection and then returns true; the activation hooks
 * only return true.
 */
package io.vellanix.neptunex.platform.module;

import io.vellanix.neptunex.exception.ModuleException;
import io.vellanix.neptunex.utils.Reflex;
import lombok.SneakyThrows;

public interface ModulePostProcessor {

    default boolean postProcessModule() {
        ModuleLoader.load(this);
        return true;
    }

    default boolean postActivateModule() {
        return true;
    }

    default boolean postUnActivateModule() {
        return true;
    }

    class ModuleLoader {
        @SneakyThrows
        static void load(ModulePostProcessor module) {
            // The runtime class is checked, and ModuleProfile is not @Inherited, so the annotation
            // must sit on the concrete module class itself or nothing is copied.
            Class<? extends ModulePostProcessor> moduleClass = module.getClass();
            if (moduleClass.isAnnotationPresent(ModuleProfile.class)) {
                ModuleProfile profile = moduleClass.getAnnotation(ModuleProfile.class);
                String name = profile.name();
                if (name == null) throw new ModuleException("Module name cannot be null!");
                // Fields named moduleName, version, author and type must exist on the class or a
                // superclass and accept these values; otherwise NoSuchFieldException propagates
                // unchecked.
                Reflex.setFieldValue(module, "moduleName", name);
                Reflex.setFieldValue(module, "version", profile.version());
                Reflex.setFieldValue(module, "author", profile.author());
                Reflex.setFieldValue(module, "type", profile.type());
            }
        }
    }

}
