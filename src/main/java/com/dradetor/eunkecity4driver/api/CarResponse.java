/*
 * Response whose payload is a CarInfo, next to the BaseResponse result code.
 */
package com.dradetor.eunkecity4driver.api;

public class CarResponse extends  BaseResponse<CarInfo> {
}
