package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecity4driver.bean.Driver;

/**
 * Same Driver payload as DriverInfoResponse2.
 */
public class DriverProfileResponse extends BaseResponse<Driver>{
}
