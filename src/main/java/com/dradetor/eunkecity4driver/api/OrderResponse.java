package com.dradetor.eunkecity4driver.api;

/**
 * The payload is a PriceRule, not an order.
 */
public class OrderResponse extends BaseResponse<PriceRule> {
}
