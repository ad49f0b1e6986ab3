package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecitylib.annotation.ApiAction;
import com.dradetor.eunkecitylib.annotation.ApiModule;
import com.dradetor.eunkecitylib.annotation.FileParam;
import com.dradetor.eunkecitylib.annotation.NeedSession;
import com.dradetor.eunkecitylib.annotation.Param;

@ApiModule(value = "driver")
@ApiAction(value = "uploadCarImg")
@NeedSession(value = true)
public class CarImageUploadRequest extends ApiRequest {
    /**
     * Marked with FileParam. The key is carImg, whatever the field is called.
     */
    @FileParam(value = true)
    @Param(value = "carImg")
    private String vehicleImage;

    public CarImageUploadRequest(String vehicleImage) {
        this.vehicleImage = vehicleImage;
    }
}
