package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecity4driver.bean.Driver;

/**
 * Same Driver payload as DriverNameUpdateResponse.
 */
public class DriverProfileResponse extends BaseResponse<Driver>{
}
