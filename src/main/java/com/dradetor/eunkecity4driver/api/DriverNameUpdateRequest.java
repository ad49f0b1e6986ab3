/*
 * Request under category driver and name updateName, with @SignRequest enabled, holding one string
 * set in the constructor.
 */
package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecitylib.annotation.ApiName;
import com.dradetor.eunkecitylib.annotation.ApiCategory;
import com.dradetor.eunkecitylib.annotation.SignRequest;
import com.dradetor.eunkecitylib.annotation.Param;

@ApiCategory(path = "driver")
@ApiName(name = "updateName")
@SignRequest(enabled = true)
public class DriverNameUpdateRequest extends ApiRequest {
    /**
     * The field is named licence but is sent under the parameter name name.
     */
    @Param(name = "name")
    private String licence;

    public DriverNameUpdateRequest(String licence) {
        this.licence = licence;
    }
}
