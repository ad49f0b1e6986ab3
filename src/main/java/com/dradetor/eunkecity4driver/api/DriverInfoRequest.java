package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecitylib.annotation.ApiCategory;
import com.dradetor.eunkecitylib.annotation.ApiName;
import com.dradetor.eunkecitylib.annotation.SignRequest;

/**
 * Request to retrieve driver info information
 */
@ApiCategory(path = "driver")
@ApiName(name = "getSelfInfo")
@SignRequest(enabled = true)
public class DriverInfoRequest extends ApiRequest {
}
