/*
 * An immutable pair: order and readContent are set once in the constructor and only read after
 * that. Nothing checks either one for null.
 */
package com.dradetor.eunkecity4driver.bean;

/**
 * A pushed order waiting in the new-order stack, with the text to read out for it.
 */
public class OrderWrapper {
    private Order order;
    private String readContent;

    public OrderWrapper(Order order, String readContent) {
        this.order = order;
        this.readContent = readContent;
    }

    public Order getOrder() {
        return order;
    }

    public String getReadContent() {
        return readContent;
    }
}
