/*
 * Wraps a command sender, exposing role checks and the underlying platform object.
 */
package io.vellanix.neptunex.command;

public interface CommandSender<T> {

    boolean isPlayer();

    boolean isAdmin();

    boolean isConsole();

    T getRealSender();

}
