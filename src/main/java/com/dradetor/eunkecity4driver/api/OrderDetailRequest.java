/*
 * Fetches one order's detail with a signed request to afanty/order/getDetail over HTTP; a cid is
 * always sent because no AddCallId annotation is present.
 */
package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecitylib.annotation.ApiCategory;
import com.dradetor.eunkecitylib.annotation.ApiName;
import com.dradetor.eunkecitylib.annotation.Param;
import com.dradetor.eunkecitylib.annotation.SignRequest;

/**
 * To get the order detail.
 */
@ApiCategory(path = "order")
@ApiName(name = "getDetail")
@SignRequest(enabled = true)
public class OrderDetailRequest extends ApiRequest {
    /**
     * Sent as orderId; it must be non-null when execute runs, or prepareParams throws
     * IllegalArgumentException.
     */
    @Param(name = "orderId")
    private String orderId;

    public OrderDetailRequest(String orderId) {
        super();
        this.orderId = orderId;
    }
}
