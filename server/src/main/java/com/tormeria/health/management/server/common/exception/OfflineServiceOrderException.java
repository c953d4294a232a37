/*
 * Checked exception, so callers must catch or declare it.
 */
package com.tormeria.health.management.server.common.exception;

public class OfflineServiceOrderException extends Exception{

    /**
     * The message stays null.
     */
    public OfflineServiceOrderException() {
    }

    public OfflineServiceOrderException(String message) {
        super(message);
    }
}
