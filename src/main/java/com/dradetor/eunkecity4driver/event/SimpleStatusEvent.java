/*
 * Carries a success flag and a message, both fixed at construction. Only the flag has a getter, so
 * the message cannot be read from outside.
 */
package com.dradetor.eunkecity4driver.event;

public class SimpleStatusEvent {
    private boolean successful;
    private String message;

    public SimpleStatusEvent(boolean success, String message) {
        this.successful = success;
        this.message = message;
    }

    public boolean isSuccessful() {
        return successful;
    }
}
