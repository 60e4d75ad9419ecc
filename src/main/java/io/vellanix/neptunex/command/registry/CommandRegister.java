/*
 * Declares an empty public class that holds no state or behaviour.
 */
package io.vellanix.neptunex.command.registry;

public class CommandRegister {

}
