package com.dradetor.eunkecity4driver.api;

/**
 * Same OrderInfo payload as OrderUpdateResponse.
 */
public class OrderInfoResponse extends BaseResponse<OrderInfo> {

}
