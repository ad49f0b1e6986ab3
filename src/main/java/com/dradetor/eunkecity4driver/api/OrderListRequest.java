/*
 * Asks afanty/order/list for one page of orders with a signed request over HTTP; a cid is always
 * added because no AddCallId annotation is present.
 */
package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecitylib.annotation.ApiCategory;
import com.dradetor.eunkecitylib.annotation.ApiName;
import com.dradetor.eunkecitylib.annotation.Param;
import com.dradetor.eunkecitylib.annotation.SignRequest;

/**
 * Retrieve the order list.
 */
@ApiCategory(path = "order")
@ApiName(name = "list")
@SignRequest(enabled = true)
public class OrderListRequest extends ApiRequest {
    /**
     * page and size are primitives, so they are always sent, e.g. page 2 becomes the text 2.
     */
    @Param(name = "page")
    private int page;
    @Param(name = "size")
    private int size;
    /**
     * Must be non-null when execute runs, or building the request throws IllegalArgumentException.
     */
    @Param(name = "status")
    private String status;

    public OrderListRequest(int page, int size, String status) {
        super();
        this.page = page;
        this.size = size;
        this.status = status;
    }

}
