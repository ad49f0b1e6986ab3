package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecitylib.annotation.ApiAction;
import com.dradetor.eunkecitylib.annotation.ApiModule;
import com.dradetor.eunkecitylib.annotation.NeedSession;
import com.dradetor.eunkecitylib.annotation.Param;

@ApiModule(value = "driver")
@ApiAction(value = "updateDriverSupport")
@NeedSession(value = true)
public class DriverSupportUpdateRequest extends ApiRequest {
    /**
     * An int code of the same type as OrderInfo.serviceType.
     */
    @Param(value = "serviceType")
    private int serviceType;

    public DriverSupportUpdateRequest(int serviceType) {
        this.serviceType = serviceType;
    }
}
