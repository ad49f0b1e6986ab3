package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecitylib.annotation.ApiAuth;
import com.dradetor.eunkecitylib.annotation.ApiMethod;
import com.dradetor.eunkecitylib.annotation.ApiModule;
import com.dradetor.eunkecitylib.annotation.ApiParam;

@ApiModule("order")
@ApiMethod("cancelRobOrder")
@ApiAuth(true)
public class CancelRobOrderRequest extends ApiRequest {
    @ApiParam("orderId")
    private String orderId;

    /**
     * The id is stored as given, including null.
     */
    public CancelRobOrderRequest(String orderId) {
        this.orderId = orderId;
    }
}
