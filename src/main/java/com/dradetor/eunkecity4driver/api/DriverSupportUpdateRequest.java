/*
 * Request under category driver and name updateDriverSupport, with @SignRequest enabled, carrying
 * one int serviceType fixed at construction.
 */
package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecitylib.annotation.ApiName;
import com.dradetor.eunkecitylib.annotation.ApiCategory;
import com.dradetor.eunkecitylib.annotation.SignRequest;
import com.dradetor.eunkecitylib.annotation.Param;

@ApiCategory(path = "driver")
@ApiName(name = "updateDriverSupport")
@SignRequest(enabled = true)
public class DriverSupportUpdateRequest extends ApiRequest {
    /**
     * A primitive int, so it always holds a number; no range is checked in this class.
     */
    @Param(name = "serviceType")
    private int serviceType;

    public DriverSupportUpdateRequest(int serviceType) {
        this.serviceType = serviceType;
    }
}
