/*
 * Joins the platform event-handler contract with the server's Listener marker, so one lambda or
 * class can serve as both.
 */
package io.vellanix.neptunex.platform.bukkit.event;

import io.vellanix.neptunex.platform.event.EventHandler;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

@FunctionalInterface
public interface BukkitEventHandler<T extends Event> extends EventHandler<T>, Listener{
    @Override
    void onEvent(T event);
}
