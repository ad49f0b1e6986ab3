/*
 * Request under category driver and name uploadDriverLicenceImg, with @SignRequest enabled,
 * holding one string set in the constructor.
 */
package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecitylib.annotation.ApiName;
import com.dradetor.eunkecitylib.annotation.ApiCategory;
import com.dradetor.eunkecitylib.annotation.MultipartField;
import com.dradetor.eunkecitylib.annotation.SignRequest;
import com.dradetor.eunkecitylib.annotation.Param;

@ApiCategory(path = "driver")
@ApiName(name = "uploadDriverLicenceImg")
@SignRequest(enabled = true)
public class DriverLicenceImageUploadRequest extends ApiRequest {

    /**
     * Marked as a multipart field under the parameter name driverLicenceImg, the same shape
     * CarImageUploadRequest uses for carImg.
     */
    @MultipartField(enabled = true)
    @Param(name = "driverLicenceImg")
    private String driverLicenceImg;

    public DriverLicenceImageUploadRequest(String driverLicenceImg) {
        this.driverLicenceImg = driverLicenceImg;
    }
}
