/*
 * Immutable event holding one int, set in the constructor and read through getValue.
 */
package com.dradetor.eunkecity4driver.event;

/**
 * 简单标记事件
 */
public class IndexEvent {

    private int value;


    public IndexEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
