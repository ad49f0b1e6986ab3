/*
 * Reports the outcome of updating vehicle info: a success flag, the result code (readable through
 * getResultCode) and the Vehicle, all fixed at construction.
 */
package com.dradetor.eunkecity4driver.event;

import com.dradetor.eunkecity4driver.bean.Vehicle;

/**
 * 修改车辆信息
 */
public class VehicleUpdateEvent {
    private boolean successful;
    private int resultCode;
    private Vehicle vehicle;

    public VehicleUpdateEvent(boolean successful, int resultCode, Vehicle vehicle) {
        this.successful = successful;
        this.resultCode = resultCode;
        this.vehicle = vehicle;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }
}
