/*
 * Immutable result carrying the outcome, the result code and the changed order, all set in the
 * constructor. flag has no getter, so this type gives no way to read which kind of change it
 * records.
 */
package com.dradetor.eunkecity4driver.event;

import com.dradetor.eunkecity4driver.bean.Order;

/**
 * Result of a change to an order (rob, cancel, status update). The flag tells which change it was.
 */
public class OrderChangedEvent {
    private boolean successful;
    private int resultCode;
    private Order order;
    private int flag;

    public OrderChangedEvent(boolean successful, int resultCode, Order order, int flag) {
        this.successful = successful;
        this.resultCode = resultCode;
        this.order = order;
        this.flag = flag;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Order getOrder() {
        return order;
    }
}
