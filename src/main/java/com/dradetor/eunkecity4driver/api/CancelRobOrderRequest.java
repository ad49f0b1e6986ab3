/*
 * Declares a request with category "order", name "cancelRobOrder" and signing enabled, whose only
 * parameter is the orderId given to the constructor, sent under the key "orderId".
 */
package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecitylib.annotation.SignRequest;
import com.dradetor.eunkecitylib.annotation.ApiName;
import com.dradetor.eunkecitylib.annotation.ApiCategory;
import com.dradetor.eunkecitylib.annotation.Param;

@ApiCategory(path = "order")
@ApiName(name = "cancelRobOrder")
@SignRequest(enabled = true)
public class CancelRobOrderRequest extends ApiRequest {
    @Param(name = "orderId")
    private String orderId;

    public CancelRobOrderRequest(String orderId) {
        this.orderId = orderId;
    }
}
