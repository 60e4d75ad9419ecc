// Stand-in for the Spigot 1.12.2 server API (stubs/): only the members AzureFlow calls.
package org.bukkit.event;

public abstract class Event {

    private static final HandlerList HANDLERS = new HandlerList();

    // The stand-in's plug-in manager delivers by event class, so one list serves every event.
    public HandlerList getHandlers() { return HANDLERS; }
}
