package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecitylib.annotation.ApiAction;
import com.dradetor.eunkecitylib.annotation.ApiModule;
import com.dradetor.eunkecitylib.annotation.NeedSession;
import com.dradetor.eunkecitylib.annotation.Param;

/**
 * Needs a session only. The order is named by its string orderId.
 */
@ApiModule(value = "driver")
@ApiAction(value = "robOrder")
@NeedSession(value = true)
public class RobOrderRequest extends ApiRequest {
    @Param(value = "orderId")
    private String orderId;

    public RobOrderRequest(String orderId) {
        this.orderId = orderId;
    }
}
