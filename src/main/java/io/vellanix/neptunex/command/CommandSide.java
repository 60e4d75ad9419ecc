/*
 * Lists three sides a command may target: server, player or admin.
 */
package io.vellanix.neptunex.command;

public enum CommandSide {
    Server,
    Player,
    Admin
}
