/*
 * Provides a single event executor that passes an event to a listener only when the listener is a
 * BukkitListener whose recorded class accepts the event's runtime class.
 */
package io.vellanix.neptunex.platform.bukkit.event;

import org.bukkit.event.Event;
import org.bukkit.event.EventException;
import org.bukkit.event.Listener;
import org.bukkit.plugin.EventExecutor;

public class EventSupervisor implements EventExecutor {

    public static final EventSupervisor INSTANCE = new EventSupervisor();

    private EventSupervisor(){
    }

    @Override
    public void execute(Listener listener, Event event) throws EventException {
        if(!(listener instanceof BukkitListener<?>)) return;
        BukkitListener<Event> bukkitListener = (BukkitListener<Event>) listener;
        // isAssignableFrom lets a listener for a parent event class also receive events of its
        // subclasses.
        if(!bukkitListener.getClazz().isAssignableFrom(event.getClass())) return;
        bukkitListener.onEvent(event);
    }

}
