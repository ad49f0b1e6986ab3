/*
 * Request under category location and name updateUserCity, with @SignRequest enabled, carrying one
 * cityCode string.
 */
package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecitylib.annotation.ApiName;
import com.dradetor.eunkecitylib.annotation.ApiCategory;
import com.dradetor.eunkecitylib.annotation.SignRequest;
import com.dradetor.eunkecitylib.annotation.Param;

@ApiCategory(path = "location")
@ApiName(name = "updateUserCity")
@SignRequest(enabled = true)
public class CityUpdateRequest extends ApiRequest {
    /**
     * Set once by the constructor and has no getter or setter.
     */
    @Param(name = "cityCode")
    private String cityCode;

    public CityUpdateRequest(String cityCode) {
        this.cityCode = cityCode;
    }
}
