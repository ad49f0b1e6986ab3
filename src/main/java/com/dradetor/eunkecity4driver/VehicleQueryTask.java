/*
 * Fetches the driver's vehicle, converts the reply to a Vehicle through the repository, caches it
 * as JSON in prefs and posts a VehicleInfoEvent. VehicleSaveTask writes through the same prefs
 * setter with the same Gson settings.
 */
package com.dradetor.eunkecity4driver;

import com.dradetor.eunkecity4driver.api.ApiRequest;
import com.dradetor.eunkecity4driver.api.BaseResponse;
import com.dradetor.eunkecity4driver.api.GetCarResponse;
import com.dradetor.eunkecity4driver.api.GetCarRequest;
import com.dradetor.eunkecity4driver.bean.Vehicle;
import com.dradetor.eunkecity4driver.event.ResultCodeHelper;
import com.dradetor.eunkecity4driver.event.VehicleInfoEvent;
import com.google.gson.GsonBuilder;

import de.greenrobot.event.EventBus;

import java.io.IOException;

class VehicleQueryTask implements Runnable {
    final DriverRepository controller;

    VehicleQueryTask(DriverRepository controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        ApiRequest request = new GetCarRequest();
        GetCarResponse response = null;
        try {
            response = request.execute(GetCarResponse.class);
            // A success code with no message body is treated as a failure, so toVehicle is only
            // ever given a non-null message.
            if (response == null || response.getResultCode() != BaseResponse.SUCCESS
                    || response.getMessage() == null) {
                EventBus.getDefault().post(new VehicleInfoEvent(false,
                        ResultCodeHelper.resultCodeOf(response), null));
                return;
            }

            Vehicle vehicle = controller.toVehicle(response.getMessage());
            // HTML escaping is off, so characters such as < and & are stored as they are.
            DradetorCityApp.getPrefs().setVehicle(new GsonBuilder().disableHtmlEscaping().create()
                    .toJson(vehicle));

            EventBus.getDefault().post(new VehicleInfoEvent(true, BaseResponse.SUCCESS, vehicle));

        } catch (IOException ex) {
            // On failure the cached vehicle is left as it was, and the event carries null.
            EventBus.getDefault().post(new VehicleInfoEvent(false,
                    ResultCodeHelper.resultCodeOf(response), null));
        }
    }
}
