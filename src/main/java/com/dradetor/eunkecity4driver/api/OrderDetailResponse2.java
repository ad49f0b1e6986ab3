package com.dradetor.eunkecity4driver.api;

/**
 * Same OrderInfo payload as OrderInfoResponse.
 */
public class OrderDetailResponse2 extends BaseResponse<OrderInfo> {
}
