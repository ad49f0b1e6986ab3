/*
 * Holds the result of fetching vehicle info: a success flag, a result code and the Vehicle, set
 * once in the constructor. toString labels itself GetVehicleInfoEvent rather than the class name.
 * It also prints the result code, which otherwise has no getter.
 */
package com.dradetor.eunkecity4driver.event;

import com.dradetor.eunkecity4driver.bean.Vehicle;

/**
 * 获取车辆信息
 */
public class VehicleInfoEvent {
    private boolean successful;
    private int resultCode;
    private Vehicle vehicle;

    public VehicleInfoEvent(boolean successful, int resultCode, Vehicle vehicle) {
        this.successful = successful;
        this.resultCode = resultCode;
        this.vehicle = vehicle;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    @Override
    public String toString() {
        return "GetVehicleInfoEvent{" +
                "successful=" + successful +
                ", resultCode=" + resultCode +
                ", vehicle=" + vehicle +
                '}';
    }
}
