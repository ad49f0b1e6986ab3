/*
 * Declares a signed "driver"/"uploadHeadImg" request whose single parameter, headImg, is marked as
 * a multipart field.
 */
package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecitylib.annotation.SignRequest;
import com.dradetor.eunkecitylib.annotation.MultipartField;
import com.dradetor.eunkecitylib.annotation.ApiName;
import com.dradetor.eunkecitylib.annotation.ApiCategory;
import com.dradetor.eunkecitylib.annotation.Param;

@ApiCategory(path = "driver")
@ApiName(name = "uploadHeadImg")
@SignRequest(enabled = true)
public class UploadHeadImgRequest extends ApiRequest {
    /**
     * The String given to the constructor is sent under the key "headImg" as a multipart field,
     * not as a plain parameter.
     */
    @Param(name = "headImg")
    @MultipartField(enabled = true)
    private String headImg;

    public UploadHeadImgRequest(String headImg) {
        this.headImg = headImg;
    }
}
