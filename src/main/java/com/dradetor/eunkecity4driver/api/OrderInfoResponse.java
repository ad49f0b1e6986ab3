package com.dradetor.eunkecity4driver.api;

/**
 * Same OrderInfo payload as OrderDetailResponse2.
 */
public class OrderInfoResponse extends BaseResponse<OrderInfo> {

}
