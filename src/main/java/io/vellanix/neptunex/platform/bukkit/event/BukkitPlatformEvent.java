/*
 * Holds base event types that fire themselves through the platform module's emit method when
 * constructed. Private and Public each keep their own static handler list, so listeners registered
 * for one are not called for the other. Only Public exposes getHandlerList publicly.
 */
package io.vellanix.neptunex.platform.bukkit.event;

import io.vellanix.neptunex.platform.bukkit.BukkitPlatformModule;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class BukkitPlatformEvent {

    public abstract static class AutoCallableEvent extends Event {
        // called last by the constructor that sets the event's fields
        protected void call(){
            BukkitPlatformModule.getINSTANCE().emit(this);
        }
    }

    public static class Private extends AutoCallableEvent {

        /**
         * Shared by every Private event instance, since the server expects one handler list per
         * event class.
         */
        private static final HandlerList HANDLERS = new HandlerList();

        private static HandlerList getHandlerList(){
            return HANDLERS;
        }

        @Override
        public HandlerList getHandlers() {
            return HANDLERS;
        }

    }

    public static class Public extends AutoCallableEvent {

        public static final HandlerList HANDLERS = new HandlerList();

        public static HandlerList getHandlerList(){
            return HANDLERS;
        }

        @Override
        public HandlerList getHandlers() {
            return HANDLERS;
        }
    }

}
