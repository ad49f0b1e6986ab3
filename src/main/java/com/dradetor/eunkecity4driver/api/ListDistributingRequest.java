/*
 * Declares a signed "order"/"listDistributing" request that sends a position (lng, lat) and paging
 * values (page, size) as parameters.
 */
package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecitylib.annotation.SignRequest;
import com.dradetor.eunkecitylib.annotation.ApiName;
import com.dradetor.eunkecitylib.annotation.ApiCategory;
import com.dradetor.eunkecitylib.annotation.Param;

@ApiCategory(path = "order")
@ApiName(name = "listDistributing")
@SignRequest(enabled = true)
public class ListDistributingRequest extends ApiRequest {
    /**
     * 当前位置：经度
     */
    @Param(name = "lng")
    private double lng;
    /**
     * 当前位置：纬度
     */
    @Param(name = "lat")
    private double lat;
    /**
     * 分页：第几页
     */
    @Param(name = "page")
    private int page;

    /**
     * 分页：每页多少条数据
     */
    @Param(name = "size")
    private int size;

    /**
     * The argument order is page, size, lat, lng, which differs from the field order. lat and lng
     * are both doubles, so swapping them still compiles.
     */
    public ListDistributingRequest(int page, int size, double lat, double lng) {
        this.page = page;
        this.size = size;
        this.lat = lat;
        this.lng = lng;
    }
}
