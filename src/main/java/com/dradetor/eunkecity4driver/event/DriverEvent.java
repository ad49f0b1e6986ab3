/*
 * Carries a driver lookup result: a success flag, a result code and the Driver, all fixed at
 * construction. The result code has no getter.
 */
package com.dradetor.eunkecity4driver.event;

import com.dradetor.eunkecity4driver.bean.Driver;

/**
 * 获取司机
 */
public class DriverEvent {
    private boolean successful;
    private int resultCode;
    private Driver driver;

    public DriverEvent(boolean successful, int resultCode, Driver driver) {
        this.successful = successful;
        this.resultCode = resultCode;
        this.driver = driver;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public Driver getDriver() {
        return driver;
    }
}
