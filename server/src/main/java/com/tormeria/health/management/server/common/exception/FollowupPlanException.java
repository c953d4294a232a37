/*
 * Checked exception for follow-up plan errors; callers must catch or declare it.
 */
package com.tormeria.health.management.server.common.exception;

public class FollowupPlanException extends Exception {
    public FollowupPlanException() {
    }

    public FollowupPlanException(String msg) {
        super(msg);
    }
}
