/*
 * Reports the outcome of changing a driver's service settings with a success flag, a result code
 * and the DriverService. The constructor is the only place values are set, and only the flag and
 * the service can be read back.
 */
package com.dradetor.eunkecity4driver.event;

import com.dradetor.eunkecity4driver.bean.DriverService;

/**
 * 修改服务列表
 */
public class DriverServiceUpdateEvent {
    private boolean successful;
    private int resultCode;
    private DriverService service;

    public DriverServiceUpdateEvent(boolean successful, int resultCode, DriverService service) {
        this.successful = successful;
        this.resultCode = resultCode;
        this.service = service;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public DriverService getService() {
        return service;
    }
}
