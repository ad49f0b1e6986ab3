package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecitylib.annotation.ApiAction;
import com.dradetor.eunkecitylib.annotation.ApiModule;
import com.dradetor.eunkecitylib.annotation.NeedLogin;
import com.dradetor.eunkecitylib.annotation.NeedSession;
import com.dradetor.eunkecitylib.annotation.Param;

/**
 * Needs both login and session, unlike the location save call, which needs only a session.
 */
@ApiModule(value = "location")
@ApiAction(value = "updateUserCity")
@NeedLogin(value = true)
@NeedSession(value = true)
public class CityUpdateRequest extends ApiRequest {
    @Param(value = "cityCode")
    private String cityCode;

    public CityUpdateRequest(String cityCode) {
        this.cityCode = cityCode;
    }
}
