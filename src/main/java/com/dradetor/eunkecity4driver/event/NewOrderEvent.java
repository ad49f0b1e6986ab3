/*
 * Carries an order lookup result (success flag, result code and Order) plus an optional
 * readContent text. readContent stays null unless setReadContent is called after construction.
 * toString prints all four fields, including the result code, which otherwise has no getter.
 */
package com.dradetor.eunkecity4driver.event;

import com.dradetor.eunkecity4driver.bean.Order;

/**
 * 根据订单id查询订单
 */
public class NewOrderEvent {
    private boolean successful;
    private int resultCode;
    private Order order;
    private String readContent;

    public NewOrderEvent(boolean successful, int resultCode, Order order) {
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

    public String getReadContent() {
        return readContent;
    }

    public void setReadContent(String readContent) {
        this.readContent = readContent;
    }

    @Override
    public String toString() {
        // The order is rendered through its own toString, and a null readContent prints as null
        // inside the quotes.
        return "NewOrderEvent{" +
                "successful=" + successful +
                ", resultCode=" + resultCode +
                ", order=" + order +
                ", readContent='" + readContent + '\'' +
                '}';
    }
}
