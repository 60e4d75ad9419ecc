/*
 * Checked exception carrying only a reason message, so callers must catch or declare it.
 */
package io.vellanix.neptunex.configuration.exceptions;

public class AutoConfigurationException extends Exception {

    public AutoConfigurationException(String reason) {
        super(reason);
    }

}
