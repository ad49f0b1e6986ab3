package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecitylib.annotation.ApiAuth;
import com.dradetor.eunkecitylib.annotation.ApiMethod;
import com.dradetor.eunkecitylib.annotation.ApiModule;

@ApiModule("driver")
@ApiMethod("getDriverSupport")
@ApiAuth(true)
public class GetDriverSupportRequest extends ApiRequest {
}
