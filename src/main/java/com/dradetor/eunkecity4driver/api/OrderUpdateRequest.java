package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecitylib.annotation.ApiAction;
import com.dradetor.eunkecitylib.annotation.ApiModule;
import com.dradetor.eunkecitylib.annotation.NeedLogin;
import com.dradetor.eunkecitylib.annotation.NeedSession;
import com.dradetor.eunkecitylib.annotation.Param;

/**
 * Needs login and session, unlike robOrder, which needs only a session. Status is an int, like
 * OrderInfo.status.
 */
@ApiModule(value = "order")
@ApiAction(value = "update")
@NeedLogin(value = true)
@NeedSession(value = true)
public class OrderUpdateRequest extends ApiRequest {
    @Param(value = "orderId")
    private String orderId;

    @Param(value = "status")
    private int status;

    public OrderUpdateRequest(String orderId, int status) {
        this.orderId = orderId;
        this.status = status;
    }
}
