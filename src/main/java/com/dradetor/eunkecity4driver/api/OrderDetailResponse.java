package com.dradetor.eunkecity4driver.api;

/**
 * Transfer class to transform the json data for order detail.
 */
public class OrderDetailResponse extends BaseResponse<OrderInfo> {
}
