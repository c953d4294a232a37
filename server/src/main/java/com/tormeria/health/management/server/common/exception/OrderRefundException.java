/*
 * Checked exception whose optional message is passed straight to Exception.
 */
package com.tormeria.health.management.server.common.exception;

public class OrderRefundException extends Exception{


    public OrderRefundException() {
    }


    public OrderRefundException(String message) {
        super(message);
    }
}
