package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecitylib.annotation.ApiAction;
import com.dradetor.eunkecitylib.annotation.ApiModule;
import com.dradetor.eunkecitylib.annotation.NeedSession;
import com.dradetor.eunkecitylib.annotation.Param;

/**
 * Needs a session but carries no login or secure annotation.
 */
@ApiModule(value = "push")
@ApiAction(value = "confirm")
@NeedSession(value = true)
public class PushConfirmRequest extends ApiRequest {
    @Param(value = "pushId")
    private String pushId;

    public PushConfirmRequest(String pushId) {
        this.pushId = pushId;
    }

    public String getPushId() {
        return pushId;
    }

    /**
     * The only request shown whose parameter can be changed after construction.
     */
    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

}
