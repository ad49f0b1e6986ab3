/*
 * A paged result: list holds this page's entries and isHasMore says whether another page follows.
 * list has no default, so it stays null unless set.
 */
package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecity4driver.bean.BaseBean;

import java.util.List;

/**
 * One page of nearby orders, each with its distance.
 */
public class OrderDistanceListData extends BaseBean {
    private boolean hasMore;
    private List<OrderDistanceInfo> list;

    public boolean isHasMore() {
        return hasMore;
    }

    public List<OrderDistanceInfo> getList() {
        return list;
    }
}
