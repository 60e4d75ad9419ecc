/*
 * Single-method callback that receives an event of type T, so it can be written as a lambda.
 */
package io.vellanix.neptunex.platform.event;

@FunctionalInterface
public interface EventHandler<T> {
    void onEvent(T event);
}
