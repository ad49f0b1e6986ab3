package com.dradetor.eunkecity4driver.fragment;

import com.dradetor.eunkecity4driver.bean.DriverService;
import com.dradetor.eunkecity4driver.bean.Vehicle;

/**
 * Receives the class name of the edit fragment that finished, with its vehicle and driver service,
 * in one callback.
 */
public interface VehicleSelectionListener {

    public void onVehicleSelected(String fragmentName, Vehicle vehicle,
            DriverService service);

}
