package com.dradetor.eunkecity4driver.api;

/**
 * The payload is a PriceRule.
 */
public class DriverSupportUpdateResponse extends BaseResponse<PriceRule> {
}
