package com.dradetor.eunkecity4driver.api;

/**
 * Payload type is the same CarInfo used by CarInfoResponse.
 */
public class GetCarResponse extends BaseResponse<CarInfo> {
}
