/*
 * Immutable single-int marker event; the int is set once and read back with getValue.
 */
package com.dradetor.eunkecity4driver.event;

/**
 * 简单标记事件
 */
public class FlagEvent {


    private int value;

    public FlagEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
