package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecitylib.annotation.ApiAuth;
import com.dradetor.eunkecitylib.annotation.ApiMethod;
import com.dradetor.eunkecitylib.annotation.ApiModule;
import com.dradetor.eunkecitylib.annotation.ApiParam;

@ApiModule("order")
@ApiMethod("listDistributing")
@ApiAuth(true)
public class ListDistributingRequest extends ApiRequest {
    /**
     * 当前位置：经度
     */
    @ApiParam("lng")
    private double lng;
    /**
     * 当前位置：纬度
     */
    @ApiParam("lat")
    private double lat;
    /**
     * 分页：第几页
     */
    @ApiParam("page")
    private int page;

    /**
     * 分页：每页多少条数据
     */
    @ApiParam("size")
    private int size;

    /**
     * Latitude comes before longitude here, the reverse of field order. Swapping them moves the
     * point.
     */
    public ListDistributingRequest(int page, int size, double lat, double lng) {
        this.page = page;
        this.size = size;
        this.lat = lat;
        this.lng = lng;
    }
}
