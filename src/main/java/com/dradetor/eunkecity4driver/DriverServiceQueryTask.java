/*
 * Fetches the price rule, converts it to a DriverService through the repository, caches that
 * service as JSON in prefs and posts it in a DriverServiceEvent. DriverServiceSaveTask writes the
 * same prefs setter with the same Gson settings, so both tasks store one format.
 */
package com.dradetor.eunkecity4driver;

import com.dradetor.eunkecity4driver.api.ApiRequest;
import com.dradetor.eunkecity4driver.api.BaseResponse;
import com.dradetor.eunkecity4driver.api.GetDriverSupportRequest;
import com.dradetor.eunkecity4driver.api.PriceRule;
import com.dradetor.eunkecity4driver.api.PriceRuleResponse;
import com.dradetor.eunkecity4driver.bean.DriverService;
import com.dradetor.eunkecity4driver.event.DriverServiceEvent;
import com.dradetor.eunkecity4driver.event.ResultCodeHelper;
import com.google.gson.GsonBuilder;

import de.greenrobot.event.EventBus;

import java.io.IOException;

class DriverServiceQueryTask implements Runnable {

    final DriverRepository controller;

    DriverServiceQueryTask(DriverRepository controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        ApiRequest request = new GetDriverSupportRequest();
        PriceRuleResponse response = null;
        try {
            response = request.execute(PriceRuleResponse.class);
            if (response == null || response.getResultCode() != BaseResponse.SUCCESS
                    || response.getMessage() == null) {
                EventBus.getDefault().post(new DriverServiceEvent(false,
                        ResultCodeHelper.resultCodeOf(response), null));
                return;
            }

            PriceRule rule = response.getMessage();

            // The conversion goes through the repository, so this task and the save task turn a
            // PriceRule into a DriverService the same way.
            DriverService service = controller.toDriverService(rule);
            // With HTML escaping off, characters such as <, >, & and = are written as they are
            // instead of as unicode escapes.
            DradetorCityApp.getPrefs().setDriverService(new GsonBuilder().disableHtmlEscaping().create()
                    .toJson(service));

            EventBus.getDefault().post(new DriverServiceEvent(true, BaseResponse.SUCCESS, service));

        } catch (IOException ex) {
            // Nothing is cached on failure, so the service already stored in prefs stays
            // unchanged.
            EventBus.getDefault().post(new DriverServiceEvent(false,
                    ResultCodeHelper.resultCodeOf(response), null));
        }
    }
}
