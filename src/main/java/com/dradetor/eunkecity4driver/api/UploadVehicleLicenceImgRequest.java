/*
 * Declares a signed "driver"/"uploadVehicleLicenceImg" request whose single parameter,
 * vehicleLicenceImg, is marked as a multipart field.
 */
package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecitylib.annotation.SignRequest;
import com.dradetor.eunkecitylib.annotation.MultipartField;
import com.dradetor.eunkecitylib.annotation.ApiName;
import com.dradetor.eunkecitylib.annotation.ApiCategory;
import com.dradetor.eunkecitylib.annotation.Param;

@ApiCategory(path = "driver")
@ApiName(name = "uploadVehicleLicenceImg")
@SignRequest(enabled = true)
public class UploadVehicleLicenceImgRequest extends ApiRequest {
    /**
     * The String given to the constructor is sent under the key "vehicleLicenceImg" as a multipart
     * field, not as a plain parameter.
     */
    @Param(name = "vehicleLicenceImg")
    @MultipartField(enabled = true)
    private String vehicleLicenceImg;

    public UploadVehicleLicenceImgRequest(String vehicleLicenceImg) {
        this.vehicleLicenceImg = vehicleLicenceImg;
    }
}
