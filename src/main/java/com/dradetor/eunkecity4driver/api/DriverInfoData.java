/*
 * Holds the driver and its userBase account info; only the driver can be replaced through a
 * setter, while userBase has a getter only.
 */
package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecity4driver.bean.BaseBean;
import com.dradetor.eunkecity4driver.bean.Driver;

/**
 * Wrapper for the driver info.
 */
public class DriverInfoData extends BaseBean {
    Driver driver;
    AccountInfo userBase;

    public Driver getDriver() {
        return driver;
    }

    public void setDriver(Driver driver) {
        this.driver = driver;
    }

    public AccountInfo getUserBase() {
        return userBase;
    }
}
