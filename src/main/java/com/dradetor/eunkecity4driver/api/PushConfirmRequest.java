/*
 * Request under category push and name confirm, with @SignRequest enabled, carrying one pushId
 * that, unlike any other request field here, can be read and replaced after construction.
 */
package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecitylib.annotation.ApiName;
import com.dradetor.eunkecitylib.annotation.ApiCategory;
import com.dradetor.eunkecitylib.annotation.SignRequest;
import com.dradetor.eunkecitylib.annotation.Param;

@ApiCategory(path = "push")
@ApiName(name = "confirm")
@SignRequest(enabled = true)
public class PushConfirmRequest extends ApiRequest {
    @Param(name = "pushId")
    private String pushId;

    public PushConfirmRequest(String pushId) {
        this.pushId = pushId;
    }

    public String getPushId() {
        return pushId;
    }

    /**
     * Overwrites the pushId set by the constructor, and getPushId then returns the new value.
     */
    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

}
