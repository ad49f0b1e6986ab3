/*
 * Declares a "driver"/"getLoginVerifyCode" request with HTTPS enabled that sends the mobile number
 * and a signature. Unlike the signed requests, it has no SignRequest annotation and instead
 * computes its own "sig" parameter.
 */
package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecity4driver.DradetorCityApp;
import com.dradetor.eunkecitylib.annotation.ApiName;
import com.dradetor.eunkecitylib.annotation.ApiCategory;
import com.dradetor.eunkecitylib.annotation.Param;
import com.dradetor.eunkecitylib.annotation.HttpsScheme;
import com.dradetor.eunkecitylib.util.RestApiUtils;

@ApiCategory(path = "driver")
@ApiName(name = "getLoginVerifyCode")
@HttpsScheme(enabled = true)
public class GetLoginVerifyCodeRequest extends ApiRequest {
    @Param(name = "mobile")
    private String mobile;

    @Param(name = "sig")
    private String sig;

    public GetLoginVerifyCodeRequest(String phoneNum) {
        mobile = phoneNum;
        // The signature comes from a native helper given the application context and the same
        // phone number that goes into mobile.
        sig = RestApiUtils.nativeGenerateSignature(DradetorCityApp.getAppContext(), phoneNum);
    }
}
