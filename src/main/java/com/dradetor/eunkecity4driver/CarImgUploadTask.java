/*
 * Sends the image file at path through CarImageUploadRequest and turns the returned message into a
 * Vehicle with DriverRepository.toVehicle. The vehicle is stored as JSON in the preferences from
 * DradetorCityApp.getPrefs() and then announced. The repository is used only for that conversion.
 * A successful VehicleUpdateEvent carries the vehicle, and an unsuccessful one carries a code from
 * ResultCodeHelper.
 */
package com.dradetor.eunkecity4driver;

import com.dradetor.eunkecity4driver.api.ApiRequest;
import com.dradetor.eunkecity4driver.api.BaseResponse;
import com.dradetor.eunkecity4driver.api.CarInfoResponse;
import com.dradetor.eunkecity4driver.api.CarImageUploadRequest;
import com.dradetor.eunkecity4driver.bean.Vehicle;
import com.dradetor.eunkecity4driver.event.ResultCodeHelper;
import com.dradetor.eunkecity4driver.event.VehicleUpdateEvent;
import com.google.gson.GsonBuilder;

import de.greenrobot.event.EventBus;

import java.io.IOException;

/**
 * Uploads the car photo at this path, caches the vehicle returned as JSON and posts one
 * VehicleUpdateEvent. Both failure paths carry a null vehicle.
 */
class CarImgUploadTask implements Runnable {

    final DriverRepository controller;
    /**
     * Local file path handed unchanged to the request.
     */
    final String path;

    CarImgUploadTask(DriverRepository controller, String path) {
        this.controller = controller;
        this.path = path;
    }

    @Override
    public void run() {
        ApiRequest request = new CarImageUploadRequest(path);
        // Declared outside the try so the IOException handler can pass whatever was read to
        // resultCodeOf. It is null if execute threw.
        CarInfoResponse response = null;
        try {
            response = request.execute(CarInfoResponse.class);
            // A missing response, a nonzero result code and a null message all count as failure.
            if (response == null || response.getResultCode() != BaseResponse.SUCCESS || response.getMessage() == null) {
                EventBus.getDefault().post(new VehicleUpdateEvent(false,
                        ResultCodeHelper.resultCodeOf(response), null));
                // Returning here keeps the caching and the success post below from running on a
                // rejected reply.
                return;
            }

            Vehicle vehicle = controller.toVehicle(response.getMessage());
            // disableHtmlEscaping keeps characters such as <, > and & literal in the stored JSON.
            // The cache is written before the success event is posted.
            DradetorCityApp.getPrefs().setVehicle(new GsonBuilder().disableHtmlEscaping().create()
                    .toJson(vehicle));

            // Subscribers receive the same Vehicle object that was just serialized into the
            // preferences.
            EventBus.getDefault().post(new VehicleUpdateEvent(true, BaseResponse.SUCCESS, vehicle));
        } catch (IOException e) {
            // Only IOException is caught, so any other exception, from toVehicle or the
            // preferences write for instance, leaves run without posting an event.
            EventBus.getDefault().post(new VehicleUpdateEvent(false,
                    ResultCodeHelper.resultCodeOf(response), null));
        }
    }
}
