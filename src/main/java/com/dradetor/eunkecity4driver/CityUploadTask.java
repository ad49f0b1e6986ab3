/*
 * Sends a CityUpdateRequest for cityCode. When the server accepts it, both cityCode and cityName
 * are saved in the app preferences and a bare VoidEvent is posted. The finally block clears the
 * repository's requesting flag on every path, including the early return and the swallowed
 * IOException.
 */
package com.dradetor.eunkecity4driver;

import com.dradetor.eunkecity4driver.api.ApiRequest;
import com.dradetor.eunkecity4driver.api.BaseResponse;
import com.dradetor.eunkecity4driver.api.CityUpdateRequest;
import com.dradetor.eunkecity4driver.api.CityUpdateResponse;
import com.dradetor.eunkecity4driver.event.VoidEvent;

import de.greenrobot.event.EventBus;

import java.io.IOException;

/**
 * Uploads the city code. It stores the code and name in prefs, then posts a VoidEvent, but only
 * when the server answers with code 0.
 */
class CityUploadTask implements Runnable {
    final DriverRepository controller;
    final String cityCode;
    /**
     * Never sent to the server; it is only written to preferences after an accepted reply.
     */
    final String cityName;

    CityUploadTask(DriverRepository controller, String cityCode, String cityName) {
        this.controller = controller;
        this.cityCode = cityCode;
        this.cityName = cityName;
    }

    @Override
    public void run() {
        ApiRequest request = new CityUpdateRequest(cityCode);
        CityUpdateResponse response = null;
        try {
            response = request.execute(CityUpdateResponse.class);
            // Only the result code is checked, so a null message still counts as success. Failure
            // and IOException post no event at all.
            if (response == null || response.getResultCode() != BaseResponse.SUCCESS) {
                return;
            }

            // Both values are written before the event, so a subscriber reacting to VoidEvent
            // reads the new code and name.
            DradetorCityApp.getPrefs().setCityCode(cityCode);
            DradetorCityApp.getPrefs().setCity(cityName);

            EventBus.getDefault().post(new VoidEvent());
        } catch (IOException ignored) {
        } finally {
            // Set by DriverRepository.uploadCity when it queued this upload.
            controller.requesting.set(false);
        }
    }
}
