/*
 * Uploads the image at path with DriverLicenceImageUploadRequest and reads the reply as a
 * DriverProfileResponse. On an accepted reply it posts a successful DriverEvent carrying the
 * returned message, then hands the same message to DriverRepository.saveDriver. Otherwise it posts
 * an unsuccessful DriverEvent with a code from ResultCodeHelper and saves nothing.
 */
package com.dradetor.eunkecity4driver;

import com.dradetor.eunkecity4driver.api.ApiRequest;
import com.dradetor.eunkecity4driver.api.BaseResponse;
import com.dradetor.eunkecity4driver.api.DriverLicenceImageUploadRequest;
import com.dradetor.eunkecity4driver.api.DriverProfileResponse;
import com.dradetor.eunkecity4driver.event.DriverEvent;
import com.dradetor.eunkecity4driver.event.ResultCodeHelper;

import de.greenrobot.event.EventBus;

import java.io.IOException;

/**
 * Uploads the driver licence image at path and posts exactly one DriverEvent.
 */
class DriverLicenceImgUploadTask implements Runnable {
    final DriverRepository owner;
    final String path;

    DriverLicenceImgUploadTask(DriverRepository owner, String path) {
        this.owner = owner;
        this.path = path;
    }

    @Override
    public void run() {
        ApiRequest uploadLicence = new DriverLicenceImageUploadRequest(path);

        // Declared before the try so the catch can still refer to it.
        DriverProfileResponse profileResponse = null;
        try {
            profileResponse = uploadLicence.execute(DriverProfileResponse.class);
            // Success needs a reply, result code BaseResponse.SUCCESS and a non-null message, so
            // code SUCCESS with no message falls to the else branch.
            if (profileResponse != null && profileResponse.getResultCode() == BaseResponse.SUCCESS && profileResponse.getMessage() != null) {
                // The event is posted before saveDriver runs, so subscribers that read preferences
                // right away may still see the old driver values.
                EventBus.getDefault().post(new DriverEvent(true, BaseResponse.SUCCESS, profileResponse.getMessage()));
                // This receives the same message object that was put into the event.
                owner.saveDriver(profileResponse.getMessage());
            } else {
                EventBus.getDefault().post(new DriverEvent(false, ResultCodeHelper.resultCodeOf(profileResponse), null));
            }
        } catch (IOException e) {
            // profileResponse is null when execute threw, so resultCodeOf receives null here.
            EventBus.getDefault().post(new DriverEvent(false, ResultCodeHelper.resultCodeOf(profileResponse), null));
        }
    }
}
