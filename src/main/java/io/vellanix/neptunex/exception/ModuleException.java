/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package io.vellanix.neptunex.exception;

public class ModuleException extends RuntimeException {

    public ModuleException(String message) {
        super(message);
    }

}
