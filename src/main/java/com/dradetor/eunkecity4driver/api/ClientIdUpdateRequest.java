/*
 * Request under category user and name updateClientId, with @SignRequest enabled, carrying one
 * clientId string.
 */
package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecitylib.annotation.ApiName;
import com.dradetor.eunkecitylib.annotation.ApiCategory;
import com.dradetor.eunkecitylib.annotation.SignRequest;
import com.dradetor.eunkecitylib.annotation.Param;

@ApiCategory(path = "user")
@ApiName(name = "updateClientId")
@SignRequest(enabled = true)
public class ClientIdUpdateRequest extends ApiRequest {
    /**
     * Set once by the constructor and has no getter or setter.
     */
    @Param(name = "clientId")
    private String clientId;

    public ClientIdUpdateRequest(String clientId) {
        this.clientId = clientId;
    }
}
