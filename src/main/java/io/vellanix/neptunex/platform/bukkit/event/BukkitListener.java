/*
 * Base listener that keeps the event class it wants, so EventSupervisor can filter deliveries by
 * type at runtime.
 */
package io.vellanix.neptunex.platform.bukkit.event;

import org.bukkit.event.Event;

public abstract class BukkitListener<E extends Event> implements BukkitEventHandler<E> {

    private final Class<E> clazz;

    public BukkitListener(Class<E> clazz) {
        this.clazz = clazz;
    }

    public Class<E> getClazz() {
        return clazz;
    }
}
