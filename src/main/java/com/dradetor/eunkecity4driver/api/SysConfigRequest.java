package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecitylib.annotation.ApiAction;
import com.dradetor.eunkecitylib.annotation.ApiModule;

/**
 * Carries no parameters and, unlike most requests here, no login, secure or session annotation.
 */
@ApiModule(value = "user")
@ApiAction(value = "sysConfig")
public class SysConfigRequest extends ApiRequest {
}
