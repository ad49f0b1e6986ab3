/*
 * Response whose payload is an OrderInfo, next to the BaseResponse result code.
 */
package com.dradetor.eunkecity4driver.api;

public class OrderUpdateResponse extends BaseResponse<OrderInfo> {
}
