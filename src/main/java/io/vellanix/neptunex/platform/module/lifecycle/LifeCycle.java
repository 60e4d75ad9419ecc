/*
 * The three stages that an Awake annotation can name as its value.
 */
package io.vellanix.neptunex.platform.module.lifecycle;

public enum LifeCycle {

    Init,
    Activate,
    UnActivate

}
