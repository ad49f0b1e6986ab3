package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecitylib.annotation.ApiAuth;
import com.dradetor.eunkecitylib.annotation.ApiFile;
import com.dradetor.eunkecitylib.annotation.ApiMethod;
import com.dradetor.eunkecitylib.annotation.ApiModule;
import com.dradetor.eunkecitylib.annotation.ApiParam;

@ApiModule("driver")
@ApiMethod("uploadVehicleLicenceImg")
@ApiAuth(true)
public class UploadVehicleLicenceImgRequest extends ApiRequest {
    @ApiParam("vehicleLicenceImg")
    @ApiFile(true)
    private String vehicleLicenceImg;

    /**
     * The argument is stored unchanged as the "vehicleLicenceImg" parameter.
     */
    public UploadVehicleLicenceImgRequest(String vehicleLicenceImg) {
        this.vehicleLicenceImg = vehicleLicenceImg;
    }
}
