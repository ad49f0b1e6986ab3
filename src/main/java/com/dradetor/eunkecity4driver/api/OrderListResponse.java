package com.dradetor.eunkecity4driver.api;

/**
 * Transfer the json data to objects for order list.
 */
public class OrderListResponse extends BaseResponse<OrderListData> {
}
