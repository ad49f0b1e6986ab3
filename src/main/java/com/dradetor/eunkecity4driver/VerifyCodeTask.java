/*
 * Background task queued by DriverRepository.sendVerifyCode. It asks the server to send a login
 * verification code to the given mobile number and reports the result on the default EventBus.
 */
package com.dradetor.eunkecity4driver;

import de.greenrobot.event.EventBus;

import com.dradetor.eunkecity4driver.api.ApiRequest;
import com.dradetor.eunkecity4driver.api.BaseResponse;
import com.dradetor.eunkecity4driver.api.GetLoginVerifyCodeRequest;
import com.dradetor.eunkecity4driver.api.ObjectResponse;
import com.dradetor.eunkecity4driver.event.SimpleStatusEvent;

import java.io.IOException;

/**
 * Requests a login verification code and always posts one SimpleStatusEvent with an empty message.
 */
class VerifyCodeTask implements Runnable {
    final DriverRepository repository;
    final String mobile;

    VerifyCodeTask(DriverRepository repository, String mobile) {
        this.repository = repository;
        this.mobile = mobile;
    }

    @Override
    public void run() {
        ApiRequest getVerifyCodeRequest = new GetLoginVerifyCodeRequest(mobile);

        try {
            ObjectResponse response = getVerifyCodeRequest.execute(ObjectResponse.class);
            // A null response and any non-success result code both post the failure event, the
            // same one an IOException posts, so subscribers cannot tell these cases apart.
            if (response != null && response.getResultCode() == BaseResponse.SUCCESS) {
                EventBus.getDefault().post(new SimpleStatusEvent(true, ""));
            } else {
                EventBus.getDefault().post(new SimpleStatusEvent(false, ""));
            }
        } catch (IOException e) {
            EventBus.getDefault().post(new SimpleStatusEvent(false, ""));
        }
    }
}
