/*
 * Sends the image at path through UploadHeadImgRequest and reads the reply as a DriverResponse. An
 * accepted reply's message is saved through DriverRepository.saveDriver and then sent in a
 * successful DriverEvent. A rejected reply or an IOException yields an unsuccessful DriverEvent
 * with a null driver and a code from ResultCodeHelper. The order is save then post, the reverse of
 * DriverLicenceImgUploadTask.
 */
package com.dradetor.eunkecity4driver;

import com.dradetor.eunkecity4driver.api.ApiRequest;
import com.dradetor.eunkecity4driver.api.BaseResponse;
import com.dradetor.eunkecity4driver.api.UploadHeadImgRequest;
import com.dradetor.eunkecity4driver.api.DriverResponse;
import com.dradetor.eunkecity4driver.event.DriverEvent;
import com.dradetor.eunkecity4driver.event.ResultCodeHelper;

import de.greenrobot.event.EventBus;

import java.io.IOException;

/**
 * Uploads the head image at path, saves the driver returned through the repository and posts one
 * DriverEvent with the outcome.
 */
class HeadImgUploadTask implements Runnable {
    final DriverRepository controller;
    final String path;

    HeadImgUploadTask(DriverRepository controller, String path) {
        this.controller = controller;
        this.path = path;
    }

    @Override
    public void run() {
        ApiRequest request = new UploadHeadImgRequest(path);
        // Kept outside the try so the IOException handler can still hand the response to
        // resultCodeOf. It is null when execute threw.
        DriverResponse response = null;

        try {
            response = request.execute(DriverResponse.class);
            // Any one of the three conditions sends the run down the failure path, so code SUCCESS
            // with a null message counts as failure.
            if (response == null || response.getResultCode() != BaseResponse.SUCCESS
                    || response.getMessage() == null) {
                EventBus.getDefault().post(new DriverEvent(false,
                        ResultCodeHelper.resultCodeOf(response), null));
                return;
            }

            // The driver is saved before the success event goes out, and only when the code is 0
            // and the message is present.
            controller.saveDriver(response.getMessage());

            // The posted driver is the same message object that was just saved.
            EventBus.getDefault().post(new DriverEvent(true, BaseResponse.SUCCESS, response.getMessage()));
        } catch (IOException ex) {
            // Only IOException is caught here; any other exception ends run with no event.
            EventBus.getDefault().post(new DriverEvent(false,
                    ResultCodeHelper.resultCodeOf(response), null));
        }
    }
}
