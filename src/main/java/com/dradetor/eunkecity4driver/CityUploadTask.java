package com.dradetor.eunkecity4driver;

import com.dradetor.eunkecity4driver.api.ApiRequest;
import com.dradetor.eunkecity4driver.api.CityUpdateRequest;
import com.dradetor.eunkecity4driver.api.ObjectResponse2;
import com.dradetor.eunkecity4driver.event.VoidEvent;

import de.greenrobot.event.EventBus;

import java.io.IOException;

/**
 * Stores the token and name in prefs, then posts a VoidEvent, but only when the server answers
 * with code 0.
 */
class CityUploadTask implements Runnable {
    final DriverRepository controller;
    final String token;
    final String name;

    CityUploadTask(DriverRepository controller, String token, String name) {
        this.controller = controller;
        this.token = token;
        this.name = name;
    }

    @Override
    public void run() {
        ApiRequest request = new CityUpdateRequest(token);
        ObjectResponse2 response = null;
        try {
            response = request.execute(ObjectResponse2.class);
            // Only the result code is checked, so a null message still counts as success. Failure
            // and IOException post no event at all.
            if (response == null || response.getResultCode() != 0) {
                return;
            }

            DradetorCityApp.getPrefs().setCityCode(token);
            DradetorCityApp.getPrefs().setCity(name);

            EventBus.getDefault().post(new VoidEvent());
        } catch (IOException ignored) {
        } finally {
            // Set by DriverRepository.login when it queued this upload.
            controller.requesting.set(false);
        }
    }
}
