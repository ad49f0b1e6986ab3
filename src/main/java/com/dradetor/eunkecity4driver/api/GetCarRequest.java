package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecitylib.annotation.ApiAuth;
import com.dradetor.eunkecitylib.annotation.ApiMethod;
import com.dradetor.eunkecitylib.annotation.ApiModule;

@ApiModule("driver")
@ApiMethod("getCar")
@ApiAuth(true)
public class GetCarRequest extends ApiRequest {
}
