/*
 * Request under category driver and name uploadCarImg, with @SignRequest enabled, carrying one
 * string passed to the constructor.
 */
package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecitylib.annotation.ApiName;
import com.dradetor.eunkecitylib.annotation.ApiCategory;
import com.dradetor.eunkecitylib.annotation.MultipartField;
import com.dradetor.eunkecitylib.annotation.SignRequest;
import com.dradetor.eunkecitylib.annotation.Param;

@ApiCategory(path = "driver")
@ApiName(name = "uploadCarImg")
@SignRequest(enabled = true)
public class CarImageUploadRequest extends ApiRequest {
    /**
     * Marked as a multipart field and sent under the parameter name carImg rather than the field
     * name.
     */
    @MultipartField(enabled = true)
    @Param(name = "carImg")
    private String vehicleImage;

    public CarImageUploadRequest(String vehicleImage) {
        this.vehicleImage = vehicleImage;
    }
}
