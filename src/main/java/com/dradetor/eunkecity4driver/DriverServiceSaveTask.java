/*
 * Encodes the driver's chosen services as one integer, sends it to the server and posts a
 * DriverServiceUpdateEvent. On success the server's reply, not the request, becomes the new
 * service: the repository converts it, it is cached as JSON in prefs and it is sent with the
 * event. On failure the event carries the service the caller asked for, and prefs are not touched.
 */
package com.dradetor.eunkecity4driver;

import com.dradetor.eunkecity4driver.api.ApiRequest;
import com.dradetor.eunkecity4driver.api.BaseResponse;
import com.dradetor.eunkecity4driver.api.DriverSupportUpdateRequest;
import com.dradetor.eunkecity4driver.api.DriverSupportUpdateResponse;
import com.dradetor.eunkecity4driver.api.PriceRule;
import com.dradetor.eunkecity4driver.bean.DriverService;
import com.dradetor.eunkecity4driver.event.DriverServiceUpdateEvent;
import com.dradetor.eunkecity4driver.event.ResultCodeHelper;
import com.google.gson.GsonBuilder;

import de.greenrobot.event.EventBus;

import java.io.IOException;

class DriverServiceSaveTask implements Runnable {
    final DriverRepository controller;
    final DriverService service;

    DriverServiceSaveTask(DriverRepository controller, DriverService service) {
        this.controller = controller;
        this.service = service;
    }

    @Override
    public void run() {
        // supported services are sent as a bit mask
        int support = 0;
        // Each flag adds a different power of two, so adding them gives the same result as a
        // bitwise OR. Air conditioning plus furniture gives 32 + 4 = 36, all three give 100, and
        // no flags send 0.
        if (this.service.isAirConditionerService()) {
            support += 32;
        }
        if (this.service.isBulkyGoodsService()) {
            support += 0x40;
        }
        if (this.service.isFurnitureService()) {
            support += 4;
        }

        ApiRequest request = new DriverSupportUpdateRequest(support);
        DriverSupportUpdateResponse response = null;
        try {
            response = request.execute(DriverSupportUpdateResponse.class);
            if (response == null || response.getResultCode() != BaseResponse.SUCCESS
                    || response.getMessage() == null) {
                EventBus.getDefault().post(new DriverServiceUpdateEvent(false,
                        ResultCodeHelper.resultCodeOf(response), this.service));
                return;
            }

            // The reply body is a PriceRule, the same type DriverServiceQueryTask fetches. What
            // gets stored therefore comes from the server's reply rather than from this.service.
            PriceRule rule = response.getMessage();

            DriverService newService = controller.toDriverService(rule);

            DradetorCityApp.getPrefs().setDriverService(new GsonBuilder().disableHtmlEscaping().create()
                    .toJson(newService));
            EventBus.getDefault().post(new DriverServiceUpdateEvent(true, BaseResponse.SUCCESS, newService));
        } catch (IOException ex) {
            // If execute throws, response stays null, so resultCodeOf gets null just as in the
            // null-reply case.
            EventBus.getDefault().post(new DriverServiceUpdateEvent(false,
                    ResultCodeHelper.resultCodeOf(response), this.service));
        }
    }
}
