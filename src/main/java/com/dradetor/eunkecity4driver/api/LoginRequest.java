/*
 * Request under category driver and name login with @HttpsScheme enabled and, unlike most requests
 * here, no @SignRequest annotation.
 */
package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecitylib.annotation.ApiName;
import com.dradetor.eunkecitylib.annotation.ApiCategory;
import com.dradetor.eunkecitylib.annotation.OptionalParam;
import com.dradetor.eunkecitylib.annotation.Param;
import com.dradetor.eunkecitylib.annotation.HttpsScheme;

@ApiCategory(path = "driver")
@ApiName(name = "login")
@HttpsScheme(enabled = true)
public class LoginRequest extends ApiRequest {
    @Param(name = "mobile")
    private String mobile;
    @Param(name = "verifyCode")
    private String verifyCode;
    @OptionalParam(name = "inviter")
    private String inviter;

    /**
     * Takes all three values in the order mobile, verifyCode, inviter, so a caller without an
     * inviter still has to pass an argument for it.
     */
    public LoginRequest(String mobile, String verifyCode, String inviter) {
        this.mobile = mobile;
        this.verifyCode = verifyCode;
        this.inviter = inviter;
    }
}
