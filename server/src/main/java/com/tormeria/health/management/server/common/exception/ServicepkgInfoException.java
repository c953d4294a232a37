/*
 * Checked exception; the no-argument form leaves getMessage returning null.
 */
package com.tormeria.health.management.server.common.exception;

public class ServicepkgInfoException extends Exception {

    public ServicepkgInfoException() {
    }

    public ServicepkgInfoException(String message) {
        super(message);
    }
}
