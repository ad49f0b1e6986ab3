/*
 * Pairs an order's content with its distance information, each read and replaced through plain
 * accessors.
 */
package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecity4driver.bean.BaseBean;

public class OrderDistanceInfo extends BaseBean {
    private OrderInfo content;
    private DistanceInfo distance;

    public OrderInfo getContent() {
        return content;
    }

    public void setContent(OrderInfo content) {
        this.content = content;
    }

    public DistanceInfo getDistance() {
        return distance;
    }

    public void setDistance(DistanceInfo distance) {
        this.distance = distance;
    }
}
