package com.dradetor.eunkecity4driver.event;

/**
 * 信号事件
 */
public class SignalEvent {
    /**
     * Carries no data; the type itself is the signal.
     */
    public SignalEvent() {
        super();
    }
}
