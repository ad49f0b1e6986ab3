/*
 * Describes one page of an order list. The constructor takes only the success flag and result
 * code. orders, more and page keep their defaults (null, false and 0) until their setters are
 * called, so they need filling in before listeners read them.
 */
package com.dradetor.eunkecity4driver.event;

import com.dradetor.eunkecity4driver.bean.Order;

import java.util.List;

/**
 * 订单列表
 */
public class OrderListEvent {
    private List<Order> orders;
    private boolean successful;
    private int resultCode;
    private boolean more;
    private int page;

    public OrderListEvent(boolean successful, int resultCode) {
        this.successful = successful;
        this.resultCode = resultCode;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public boolean isMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public List<Order> getOrders() {
        return orders;
    }

    public void setOrders(List<Order> orders) {
        this.orders = orders;
    }
}
