package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecitylib.annotation.ApiAction;
import com.dradetor.eunkecitylib.annotation.ApiModule;
import com.dradetor.eunkecitylib.annotation.NeedLogin;
import com.dradetor.eunkecitylib.annotation.OptionalParam;
import com.dradetor.eunkecitylib.annotation.Param;
import com.dradetor.eunkecitylib.annotation.Secure;

/**
 * NeedLogin is false and there is no NeedSession, since this call is the one that logs in.
 */
@ApiModule(value = "driver")
@ApiAction(value = "login")
@NeedLogin(value = false)
@Secure(value = true)
public class LoginRequest extends ApiRequest {
    @Param(value = "mobile")
    private String mobile;
    @Param(value = "verifyCode")
    private String verifyCode;
    /**
     * Optional, unlike mobile and verifyCode, so a null inviter is allowed here.
     */
    @OptionalParam(value = "inviter")
    private String inviter;

    public LoginRequest(String mobile, String verifyCode, String inviter) {
        this.mobile = mobile;
        this.verifyCode = verifyCode;
        this.inviter = inviter;
    }
}
