package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecitylib.annotation.ApiAction;
import com.dradetor.eunkecitylib.annotation.ApiModule;
import com.dradetor.eunkecitylib.annotation.NeedSession;
import com.dradetor.eunkecitylib.annotation.Param;

/**
 * Sits in the user module and needs a session. The value is taken as given.
 */
@ApiModule(value = "user")
@ApiAction(value = "updateClientId")
@NeedSession(value = true)
public class ClientIdUpdateRequest extends ApiRequest {
    @Param(value = "clientId")
    private String clientId;

    public ClientIdUpdateRequest(String clientId) {
        this.clientId = clientId;
    }
}
