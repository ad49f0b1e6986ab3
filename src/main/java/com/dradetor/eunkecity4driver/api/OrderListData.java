/*
 * Holds one page of orders and a hasMore flag; setList lets callers replace the list, while
 * hasMore keeps its parsed value.
 */
package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecity4driver.bean.BaseBean;

import java.util.List;

public class OrderListData extends BaseBean {
    private boolean hasMore;
    private List<OrderInfo> list;

    public boolean isHasMore() {
        return hasMore;
    }

    public List<OrderInfo> getList() {
        return list;
    }

    public void setList(List<OrderInfo> list) {
        this.list = list;
    }
}
