/*
 * Fixes BaseResponse's payload type to CarInfo, adding nothing else.
 */
package com.dradetor.eunkecity4driver.api;

public class CarInfoResponse extends BaseResponse<CarInfo> {

}
