package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecitylib.annotation.ApiAction;
import com.dradetor.eunkecitylib.annotation.ApiModule;
import com.dradetor.eunkecitylib.annotation.NeedSession;
import com.dradetor.eunkecitylib.annotation.Param;

@ApiModule(value = "location")
@ApiAction(value = "save")
@NeedSession(value = true)
public class LocationSaveRequest extends ApiRequest {
    @Param(value = "lat")
    private double lat;
    @Param(value = "lng")
    private double lng;

    /**
     * Argument order is latitude then longitude. Both are double, so swapped arguments still
     * compile.
     */
    public LocationSaveRequest(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
