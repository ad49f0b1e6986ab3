/*
 * Holds an order lookup result: a success flag, a result code and the Order, all set only in the
 * constructor. The result code has no getter.
 */
package com.dradetor.eunkecity4driver.event;

import com.dradetor.eunkecity4driver.bean.Order;

/**
 * 根据订单id查询订单
 */
public class OrderEvent {
    private boolean successful;
    private int resultCode;
    private Order order;

    public OrderEvent(boolean successful, int resultCode, Order order) {
        this.successful = successful;
        this.resultCode = resultCode;
        this.order = order;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public Order getOrder() {
        return order;
    }
}
