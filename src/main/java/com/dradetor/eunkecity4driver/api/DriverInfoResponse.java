package com.dradetor.eunkecity4driver.api;

/**
 * Transfer the JSon data to Objects of driver info.
 */
public class DriverInfoResponse extends BaseResponse<DriverInfoData> {
}
