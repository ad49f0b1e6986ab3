/*
 * Sends the new name through DriverNameUpdateRequest and reads the reply as a
 * DriverNameUpdateResponse. An accepted reply's message is saved with DriverRepository.saveDriver
 * and rides on a successful DriverEvent. A rejection or an IOException posts an unsuccessful
 * DriverEvent with a null driver. Subscribers such as EditTextActivity close or show an error
 * depending on isSuccessful.
 */
package com.dradetor.eunkecity4driver;

import com.dradetor.eunkecity4driver.api.ApiRequest;
import com.dradetor.eunkecity4driver.api.BaseResponse;
import com.dradetor.eunkecity4driver.api.DriverNameUpdateResponse;
import com.dradetor.eunkecity4driver.api.DriverNameUpdateRequest;
import com.dradetor.eunkecity4driver.event.DriverEvent;
import com.dradetor.eunkecity4driver.event.ResultCodeHelper;

import de.greenrobot.event.EventBus;

import java.io.IOException;

/**
 * Same flow as the image upload tasks, but built on DriverNameUpdateRequest and
 * DriverNameUpdateResponse. It ends in one DriverEvent.
 */
class NameUpdateTask implements Runnable {

    final DriverRepository controller;
    /**
     * This task makes no check on name; it is sent exactly as given.
     */
    final String name;

    NameUpdateTask(DriverRepository controller, String name) {
        this.controller = controller;
        this.name = name;
    }

    @Override
    public void run() {
        ApiRequest request = new DriverNameUpdateRequest(name);
        // Outside the try so the catch can report its code. It stays null if execute threw.
        DriverNameUpdateResponse response = null;
        try {
            response = request.execute(DriverNameUpdateResponse.class);
            // A reply with code SUCCESS but no message is treated as a failure, with its code
            // taken from ResultCodeHelper.
            if (response == null || response.getResultCode() != BaseResponse.SUCCESS || response.getMessage() == null) {
                EventBus.getDefault().post(new DriverEvent(false,
                        ResultCodeHelper.resultCodeOf(response), null));
                return;
            }

            // Saving happens only after every check passes, and before the success event is
            // posted.
            controller.saveDriver(response.getMessage());

            EventBus.getDefault().post(new DriverEvent(true, BaseResponse.SUCCESS, response.getMessage()));

        } catch (IOException ex) {
            // Only IOException is caught; any other exception ends run without an event.
            EventBus.getDefault().post(new DriverEvent(false,
                    ResultCodeHelper.resultCodeOf(response), null));
        }
    }
}
