/*
 * Request under category driver and name robOrder, with @SignRequest enabled, carrying one orderId
 * string set once in the constructor, with no accessors.
 */
package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecitylib.annotation.ApiName;
import com.dradetor.eunkecitylib.annotation.ApiCategory;
import com.dradetor.eunkecitylib.annotation.SignRequest;
import com.dradetor.eunkecitylib.annotation.Param;

@ApiCategory(path = "driver")
@ApiName(name = "robOrder")
@SignRequest(enabled = true)
public class RobOrderRequest extends ApiRequest {
    @Param(name = "orderId")
    private String orderId;

    public RobOrderRequest(String orderId) {
        this.orderId = orderId;
    }
}
