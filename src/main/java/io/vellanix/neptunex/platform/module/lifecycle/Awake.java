/*
 * Marks a declaration with a LifeCycle stage, and is kept at runtime so it can be found by
 * reflection.
 */
package io.vellanix.neptunex.platform.module.lifecycle;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Awake {

    LifeCycle value();

}
