/*
 * Request under category user and name sysConfig, with no parameters and no @SignRequest
 * annotation.
 */
package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecitylib.annotation.ApiName;
import com.dradetor.eunkecitylib.annotation.ApiCategory;

@ApiCategory(path = "user")
@ApiName(name = "sysConfig")
public class SysConfigRequest extends ApiRequest {
}
