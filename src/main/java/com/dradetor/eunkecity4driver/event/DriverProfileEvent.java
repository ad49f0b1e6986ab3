/*
 * Immutable result of loading the profile, carrying the success flag, result code, driver and
 * mobile, all set once in the constructor. resultCode has no getter, so readers see only the flag,
 * the driver and the mobile.
 */
package com.dradetor.eunkecity4driver.event;

import com.dradetor.eunkecity4driver.bean.Driver;

/**
 * Result of loading the profile: DriverEvent's fields and the account's mobile.
 */
public class DriverProfileEvent {
    private boolean successful;
    private int resultCode;
    private Driver driver;
    private String mobile;

    public DriverProfileEvent(boolean successful, int resultCode, Driver driver, String mobile) {
        this.successful = successful;
        this.resultCode = resultCode;
        this.driver = driver;
        this.mobile = mobile;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public Driver getDriver() {
        return driver;
    }

    public String getMobile() {
        return mobile;
    }
}
