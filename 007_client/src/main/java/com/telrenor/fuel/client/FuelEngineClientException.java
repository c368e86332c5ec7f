/*
 * Checked exception holding a message and, optionally, a wrapped cause, both passed to Exception.
 */
package com.telrenor.fuel.client;

public class FuelEngineClientException extends Exception {

    public FuelEngineClientException(String message) {
        super(message);
    }

    /**
     * Keeps the cause so its stack trace is printed with this one.
     */
    public FuelEngineClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
