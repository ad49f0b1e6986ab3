/*
 * Uses the same conversion and caching steps as VehicleQueryTask, so a saved vehicle is stored in
 * the same JSON form a query produces. Each run sends one update, posts one VehicleUpdateEvent
 * and, only after a successful save, starts the service refresh.
 */
package com.dradetor.eunkecity4driver;

import com.dradetor.eunkecity4driver.api.ApiRequest;
import com.dradetor.eunkecity4driver.api.BaseResponse;
import com.dradetor.eunkecity4driver.api.CarResponse;
import com.dradetor.eunkecity4driver.api.CarUpdateRequest;
import com.dradetor.eunkecity4driver.bean.Vehicle;
import com.dradetor.eunkecity4driver.event.ResultCodeHelper;
import com.dradetor.eunkecity4driver.event.VehicleUpdateEvent;
import com.google.gson.GsonBuilder;

import de.greenrobot.event.EventBus;

import java.io.IOException;

/**
 * Sends the vehicle's fields, caches the vehicle the server returns and posts a
 * VehicleUpdateEvent. On success it then calls fetchService.
 */
class VehicleSaveTask implements Runnable {
    final DriverRepository controller;
    final Vehicle vehicle;

    VehicleSaveTask(DriverRepository controller, Vehicle vehicle) {
        this.controller = controller;
        this.vehicle = vehicle;
    }

    @Override
    public void run() {
        // vehicle must be non-null. Its getters run here, outside the try, so only failures from
        // execute onward reach the IOException handler.
        ApiRequest request = new CarUpdateRequest(vehicle.getType(), vehicle.getPlateNumber(),
                vehicle.getSizeLength(), vehicle.getSizeWidth(), vehicle.getSizeHeight(),
                vehicle.getCarryCapacity(), 1, vehicle.getPersonCapacity());
        CarResponse response = null;
        try {
            response = request.execute(CarResponse.class);
            if (response == null || response.getResultCode() != BaseResponse.SUCCESS
                    || response.getMessage() == null) {
                // The failure event returns the caller's unsaved vehicle, so subscribers get back
                // the values that were sent.
                EventBus.getDefault().post(new VehicleUpdateEvent(false,
                        ResultCodeHelper.resultCodeOf(response), vehicle));
                return;
            }

            // The vehicle that is cached and posted comes from the server's reply, not from the
            // input vehicle.
            Vehicle newVehicle = controller.toVehicle(response.getMessage());
            DradetorCityApp.getPrefs().setVehicle(new GsonBuilder().disableHtmlEscaping().create()
                    .toJson(newVehicle));

            EventBus.getDefault().post(new VehicleUpdateEvent(true, BaseResponse.SUCCESS, newVehicle));

            // fetchService runs last, after the cache write and the success event, and is skipped
            // on every failure path.
            controller.fetchService();
        } catch (IOException ex) {
            EventBus.getDefault().post(new VehicleUpdateEvent(false,
                    ResultCodeHelper.resultCodeOf(response), vehicle));
        }
    }
}
