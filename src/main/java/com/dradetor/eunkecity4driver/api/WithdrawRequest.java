package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecitylib.annotation.ApiAuth;
import com.dradetor.eunkecitylib.annotation.ApiMethod;
import com.dradetor.eunkecitylib.annotation.ApiModule;
import com.dradetor.eunkecitylib.annotation.ApiParam;
import com.dradetor.eunkecitylib.annotation.ApiSecure;
import com.dradetor.eunkecitylib.annotation.ApiSensitive;

@ApiModule("pay")
@ApiMethod("withdraw")
@ApiSensitive(true)
@ApiSecure(true)
@ApiAuth(true)
public class WithdrawRequest extends ApiRequest {
    @ApiParam("amount")
    private int amount;

    /**
     * The amount is a whole int, with no unit conversion here.
     */
    public WithdrawRequest(int amount) {
        this.amount = amount;
    }
}
