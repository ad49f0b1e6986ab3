package com.dradetor.eunkecity4driver.fragment;

import com.dradetor.eunkecity4driver.bean.DriverService;
import com.dradetor.eunkecity4driver.bean.Vehicle;

/**
 * Receives the phone number, vehicle and driver service in one callback.
 */
public interface VehicleSelectionListener {

    public void onVehicleSelected(String phoneNumber, Vehicle vehicle,
            DriverService service);

}
