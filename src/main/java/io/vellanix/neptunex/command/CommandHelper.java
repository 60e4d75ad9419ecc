/*
 * Shows help to a sender; EntryCommandHandler calls it when there are no arguments.
 */
package io.vellanix.neptunex.command;

@FunctionalInterface
public interface CommandHelper<T> {

    void help(T sender);

}
