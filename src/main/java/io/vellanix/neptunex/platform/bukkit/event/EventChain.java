/*
 * Empty deprecated class that declares no members.
 */
package io.vellanix.neptunex.platform.bukkit.event;

@Deprecated
public class EventChain {
}
