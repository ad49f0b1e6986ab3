/*
 * Sends the image at path through UploadVehicleLicenceImgRequest and reads the reply as a
 * CarInfoResponse, the reply type CarImgUploadTask also uses. An accepted reply is converted by
 * DriverRepository.toVehicle, written to the app preferences through setVehicle as JSON, and then
 * posted in a successful VehicleUpdateEvent. This task and CarImgUploadTask therefore write the
 * same preference entry.
 */
package com.dradetor.eunkecity4driver;

import com.dradetor.eunkecity4driver.api.ApiRequest;
import com.dradetor.eunkecity4driver.api.BaseResponse;
import com.dradetor.eunkecity4driver.api.CarInfoResponse;
import com.dradetor.eunkecity4driver.api.UploadVehicleLicenceImgRequest;
import com.dradetor.eunkecity4driver.bean.Vehicle;
import com.dradetor.eunkecity4driver.event.ResultCodeHelper;
import com.dradetor.eunkecity4driver.event.VehicleUpdateEvent;
import com.google.gson.GsonBuilder;

import de.greenrobot.event.EventBus;

import java.io.IOException;

/**
 * Same flow as CarImgUploadTask, but built on UploadVehicleLicenceImgRequest. It posts one
 * VehicleUpdateEvent with the converted vehicle, or null on failure.
 */
class VehicleLicenceImgUploadTask implements Runnable {


    final DriverRepository controller;
    /**
     * Local file path passed as is to the upload request.
     */
    final String path;


    VehicleLicenceImgUploadTask(DriverRepository controller, String path) {
        this.controller = controller;
        this.path = path;
    }

    @Override
    public void run() {
        ApiRequest request = new UploadVehicleLicenceImgRequest(path);
        // Outside the try so the catch can hand it to resultCodeOf. It is null when execute threw.
        CarInfoResponse response = null;
        try {
            response = request.execute(CarInfoResponse.class);
            // Failure covers a missing response, a nonzero result code or a null message.
            if (response == null || response.getResultCode() != BaseResponse.SUCCESS
                    || response.getMessage() == null) {
                EventBus.getDefault().post(new VehicleUpdateEvent(false,
                        ResultCodeHelper.resultCodeOf(response), null));
                return;
            }
            // This conversion is the repository's only use in this task.
            Vehicle vehicle = controller.toVehicle(response.getMessage());
            // Cached before the success event is posted. disableHtmlEscaping keeps <, > and &
            // literal.
            DradetorCityApp.getPrefs().setVehicle(new GsonBuilder().disableHtmlEscaping().create()
                    .toJson(vehicle));
            // The event carries the same Vehicle object that was serialized above, not a copy read
            // back from preferences.
            EventBus.getDefault().post(new VehicleUpdateEvent(true, BaseResponse.SUCCESS, vehicle));
        } catch (IOException ex) {
            // Only IOException is caught; an exception of any other kind from toVehicle or the
            // preferences write leaves run without an event.
            EventBus.getDefault().post(new VehicleUpdateEvent(false,
                    ResultCodeHelper.resultCodeOf(response), null));
        }
    }



}
