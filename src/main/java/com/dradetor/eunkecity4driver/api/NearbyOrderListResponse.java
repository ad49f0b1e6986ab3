package com.dradetor.eunkecity4driver.api;

/**
 * Response whose payload is an OrderDistanceListData from BaseResponse.
 */
public class NearbyOrderListResponse extends BaseResponse<OrderDistanceListData> {

}
