package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecity4driver.DradetorCityApp;
import com.dradetor.eunkecitylib.annotation.ApiMethod;
import com.dradetor.eunkecitylib.annotation.ApiModule;
import com.dradetor.eunkecitylib.annotation.ApiParam;
import com.dradetor.eunkecitylib.annotation.ApiSecure;
import com.dradetor.eunkecitylib.util.RestApiUtils;

@ApiModule("driver")
@ApiMethod("getLoginVerifyCode")
@ApiSecure(true)
public class GetLoginVerifyCodeRequest extends ApiRequest {
    @ApiParam("mobile")
    private String mobile;

    @ApiParam("sig")
    private String sig;

    /**
     * Both parameters come from one phone number, so mobile and sig always match.
     */
    public GetLoginVerifyCodeRequest(String phoneNum) {
        mobile = phoneNum;
        // Needs the app context to exist before this request is built.
        sig = RestApiUtils.nativeGenerateSignature(DradetorCityApp.getAppContext(), phoneNum);
    }
}
