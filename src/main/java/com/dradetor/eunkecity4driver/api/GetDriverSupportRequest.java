/*
 * Declares a signed "driver"/"getDriverSupport" request that carries no parameters of its own.
 */
package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecitylib.annotation.SignRequest;
import com.dradetor.eunkecitylib.annotation.ApiName;
import com.dradetor.eunkecitylib.annotation.ApiCategory;

@ApiCategory(path = "driver")
@ApiName(name = "getDriverSupport")
@SignRequest(enabled = true)
public class GetDriverSupportRequest extends ApiRequest {
}
