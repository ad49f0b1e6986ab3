/*
 * Wraps a success flag, a result code and one DriverService. The values are set only in the
 * constructor, and the result code is not exposed.
 */
package com.dradetor.eunkecity4driver.event;

import com.dradetor.eunkecity4driver.bean.DriverService;

/**
 * 获取服务列表(单个)
 */
public class DriverServiceEvent {
    private boolean successful;
    private int resultCode;
    private DriverService service;

    public DriverServiceEvent(boolean successful, int resultCode, DriverService service) {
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
