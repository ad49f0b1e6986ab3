/*
 * Holds an order fetch outcome: a success flag, a result code and the Order, fixed at
 * construction. It exposes the result code through getResultCode, so listeners can tell one
 * failure kind from another.
 */
package com.dradetor.eunkecity4driver.event;

import com.dradetor.eunkecity4driver.bean.Order;

/**
 * 获取订单结果
 */
public class OrderResultEvent {
    private boolean successful;
    private int resultCode;
    private Order order;

    public OrderResultEvent(boolean successful, int resultCode, Order order) {
        this.successful = successful;
        this.resultCode = resultCode;
        this.order = order;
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
