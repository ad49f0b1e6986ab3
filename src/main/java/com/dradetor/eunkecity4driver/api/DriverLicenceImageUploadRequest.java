package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecitylib.annotation.ApiAction;
import com.dradetor.eunkecitylib.annotation.ApiModule;
import com.dradetor.eunkecitylib.annotation.FileParam;
import com.dradetor.eunkecitylib.annotation.NeedSession;
import com.dradetor.eunkecitylib.annotation.Param;

@ApiModule(value = "driver")
@ApiAction(value = "uploadDriverLicenceImg")
@NeedSession(value = true)
public class DriverLicenceImageUploadRequest extends ApiRequest {

    /**
     * Marked with FileParam, like the car image upload. The key matches the field name here.
     */
    @FileParam(value = true)
    @Param(value = "driverLicenceImg")
    private String driverLicenceImg;

    public DriverLicenceImageUploadRequest(String driverLicenceImg) {
        this.driverLicenceImg = driverLicenceImg;
    }
}
