/*
 * Fixes BaseResponse's payload type to Driver, adding nothing else.
 */
package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecity4driver.bean.Driver;

public class DriverResponse extends BaseResponse<Driver> {

}
