package com.dradetor.eunkecity4driver.api;

/**
 * Payload type is the same CarInfo used by CarResponse2.
 */
public class CarListResponse extends BaseResponse<CarInfo> {
}
