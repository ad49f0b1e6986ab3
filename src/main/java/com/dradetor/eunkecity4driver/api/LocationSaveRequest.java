/*
 * Request under category location and name save, with @SignRequest enabled, carrying a latitude
 * and longitude pair as doubles.
 */
package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecitylib.annotation.ApiName;
import com.dradetor.eunkecitylib.annotation.ApiCategory;
import com.dradetor.eunkecitylib.annotation.SignRequest;
import com.dradetor.eunkecitylib.annotation.Param;

@ApiCategory(path = "location")
@ApiName(name = "save")
@SignRequest(enabled = true)
public class LocationSaveRequest extends ApiRequest {
    @Param(name = "lat")
    private double lat;
    @Param(name = "lng")
    private double lng;

    /**
     * The argument order is lat then lng; swapping them stores the coordinates in the wrong fields
     * without any error.
     */
    public LocationSaveRequest(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
