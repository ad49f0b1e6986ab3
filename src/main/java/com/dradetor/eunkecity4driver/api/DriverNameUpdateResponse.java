/*
 * Response whose payload is a Driver bean, next to the BaseResponse result code.
 */
package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecity4driver.bean.Driver;

public class DriverNameUpdateResponse extends BaseResponse<Driver> {

}
