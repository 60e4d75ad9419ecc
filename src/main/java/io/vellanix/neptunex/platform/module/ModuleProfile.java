/*
 * Class-level module metadata kept at runtime so ModuleLoader can read it by reflection; only name
 * is required, and the other three fall back to defaults.
 */
package io.vellanix.neptunex.platform.module;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ModuleProfile {

    String name();

    String version() default "1.0-SNAPSHOT";

    String author() default "UNKNOWN";

    ModuleType type() default ModuleType.FREE;

}
