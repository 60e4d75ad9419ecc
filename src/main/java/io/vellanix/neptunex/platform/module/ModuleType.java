/*
 * The two values allowed for ModuleProfile.type; ModuleLoader copies the chosen one into a
 * module's type field.
 */
package io.vellanix.neptunex.platform.module;

public enum ModuleType {

    FREE,
    CHARGE

}
