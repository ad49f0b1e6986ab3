package com.dradetor.eunkecity4driver.bean;

/**
 * A pushed order waiting in the new-order stack, with the text to read out for it.
 */
public class OrderWrapper {
    private Order order;
    private String tag;

    public OrderWrapper(Order order, String tag) {
        this.order = order;
        this.tag = tag;
    }

    public Order getOrder() {
        return order;
    }

    public String getTag() {
        return tag;
    }
}
