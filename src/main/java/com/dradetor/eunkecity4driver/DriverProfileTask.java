/*
 * Loads the driver's profile, saves the driver through the repository and posts a
 * DriverProfileEvent with the driver and the account's mobile number. A reply is used only when
 * its code is success and both the driver and the user-base parts are present. Otherwise a failed
 * event goes out with a null driver and an empty mobile.
 */
package com.dradetor.eunkecity4driver;

import com.dradetor.eunkecity4driver.api.ApiRequest;
import com.dradetor.eunkecity4driver.api.BaseResponse;
import com.dradetor.eunkecity4driver.api.DriverInfoRequest;
import com.dradetor.eunkecity4driver.api.DriverInfoResponse;
import com.dradetor.eunkecity4driver.bean.Driver;
import com.dradetor.eunkecity4driver.event.DriverProfileEvent;
import com.dradetor.eunkecity4driver.event.ResultCodeHelper;

import de.greenrobot.event.EventBus;

import java.io.IOException;

class DriverProfileTask implements Runnable {
    final DriverRepository controller;

    DriverProfileTask(DriverRepository controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        ApiRequest request = new DriverInfoRequest();
        DriverInfoResponse response = null;

        try {
            response = request.execute(DriverInfoResponse.class);
            // The user-base check is needed because the mobile number is read from it below. A
            // reply that has a driver but no user base is treated as a failure, and nothing is
            // saved.
            if (response == null || response.getResultCode() != BaseResponse.SUCCESS
                    || response.getMessage() == null
                    || response.getMessage().getDriver() == null
                    || response.getMessage().getUserBase() == null) {
                EventBus.getDefault().post(new DriverProfileEvent(false,
                        ResultCodeHelper.resultCodeOf(response), null,""));
                return;
            }
            Driver driver = response.getMessage().getDriver();

            // The driver is saved only on this path, before the success event is posted.
            controller.saveDriver(driver);
            String mobile = response.getMessage().getUserBase().getMobile();

            EventBus.getDefault().post(new DriverProfileEvent(true, BaseResponse.SUCCESS, response.getMessage().getDriver(),mobile));
        } catch (IOException ex) {
            // Failure events use an empty string rather than null for the mobile, the same as the
            // validation branch above.
            EventBus.getDefault().post(new DriverProfileEvent(false,
                    ResultCodeHelper.resultCodeOf(response), null,""));
        }
    }

}
