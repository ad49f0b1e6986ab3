/*
 * Immutable wrapper around a single int count, set once at construction.
 */
package com.dradetor.eunkecity4driver.event;

/**
 * 简单的数量型事件
 */
public class CountEvent {
    private int value;

    public CountEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
