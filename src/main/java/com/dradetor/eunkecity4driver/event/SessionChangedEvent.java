/*
 * Stateless marker: all instances are alike, so one can be created wherever the change happens.
 */
package com.dradetor.eunkecity4driver.event;

/**
 * Posted when a login succeeds or the session is cleared.
 */
public class SessionChangedEvent {
    /**
     * Carries no data; the type itself is the signal.
     */
    public SessionChangedEvent() {
        super();
    }
}
