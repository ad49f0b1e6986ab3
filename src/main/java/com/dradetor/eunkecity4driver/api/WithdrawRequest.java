/*
 * Declares a "pay"/"withdraw" request with HTTPS and signing enabled that sends a single int
 * amount.
 */
package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecitylib.annotation.SignRequest;
import com.dradetor.eunkecitylib.annotation.ApiName;
import com.dradetor.eunkecitylib.annotation.ApiCategory;
import com.dradetor.eunkecitylib.annotation.Param;
import com.dradetor.eunkecitylib.annotation.HttpsScheme;

@ApiCategory(path = "pay")
@ApiName(name = "withdraw")
@HttpsScheme(enabled = true)
@SignRequest(enabled = true)
public class WithdrawRequest extends ApiRequest {
    /**
     * The constructor stores the amount as given, with no check or unit conversion here.
     */
    @Param(name = "amount")
    private int amount;

    public WithdrawRequest(int amount) {
        this.amount = amount;
    }
}
