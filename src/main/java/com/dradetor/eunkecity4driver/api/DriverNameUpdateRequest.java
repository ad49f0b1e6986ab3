package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecitylib.annotation.ApiAction;
import com.dradetor.eunkecitylib.annotation.ApiModule;
import com.dradetor.eunkecitylib.annotation.NeedSession;
import com.dradetor.eunkecitylib.annotation.Param;

@ApiModule(value = "driver")
@ApiAction(value = "updateName")
@NeedSession(value = true)
public class DriverNameUpdateRequest extends ApiRequest {
    /**
     * Sent under the key "name". Renaming the field does not change the key.
     */
    @Param(value = "name")
    private String licence;

    public DriverNameUpdateRequest(String licence) {
        this.licence = licence;
    }
}
