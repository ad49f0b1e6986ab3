package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecitylib.annotation.ApiAuth;
import com.dradetor.eunkecitylib.annotation.ApiFile;
import com.dradetor.eunkecitylib.annotation.ApiMethod;
import com.dradetor.eunkecitylib.annotation.ApiModule;
import com.dradetor.eunkecitylib.annotation.ApiParam;

@ApiModule("driver")
@ApiMethod("uploadHeadImg")
@ApiAuth(true)
public class UploadHeadImgRequest extends ApiRequest {
    @ApiParam("headImg")
    @ApiFile(true)
    private String headImg;

    /**
     * The argument is stored unchanged as the "headImg" parameter.
     */
    public UploadHeadImgRequest(String headImg) {
        this.headImg = headImg;
    }
}
