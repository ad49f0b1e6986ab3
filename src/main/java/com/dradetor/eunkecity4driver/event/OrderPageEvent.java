package com.dradetor.eunkecity4driver.event;

import com.dradetor.eunkecity4driver.bean.Order;

import java.util.List;

/**
 * 订单列表
 */
public class OrderPageEvent {
    private List<Order> orders;
    private boolean successful;
    private int resultCode;
    private boolean more;
    private int page;
    private String status;

    /**
     * Same shape as OrderListEvent plus a status; orders, more, page and status stay at their
     * defaults until set.
     */
    public OrderPageEvent(boolean successful, int resultCode) {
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

    /**
     * Null unless setStatus was called after construction.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
