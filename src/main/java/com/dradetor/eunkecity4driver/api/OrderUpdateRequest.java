/*
 * Request under category order and name update, with @SignRequest enabled, sending an order id and
 * an int status, both fixed in the constructor.
 */
package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecitylib.annotation.ApiName;
import com.dradetor.eunkecitylib.annotation.ApiCategory;
import com.dradetor.eunkecitylib.annotation.SignRequest;
import com.dradetor.eunkecitylib.annotation.Param;

@ApiCategory(path = "order")
@ApiName(name = "update")
@SignRequest(enabled = true)
public class OrderUpdateRequest extends ApiRequest {
    @Param(name = "orderId")
    private String orderId;

    /**
     * A primitive int stored as given, with no range check in this class.
     */
    @Param(name = "status")
    private int status;

    public OrderUpdateRequest(String orderId, int status) {
        this.orderId = orderId;
        this.status = status;
    }
}
