package com.dradetor.eunkecity4driver;

import android.text.TextUtils;

import com.dradetor.eunkecity4driver.api.ApiRequest;
import com.dradetor.eunkecity4driver.api.AccountInfo;
import com.dradetor.eunkecity4driver.api.DriverInfoResponse;
import com.dradetor.eunkecity4driver.api.LoginRequest;
import com.dradetor.eunkecity4driver.api.LoginResponse;
import com.dradetor.eunkecity4driver.api.LoginResult;
import com.dradetor.eunkecity4driver.bean.Driver;
import com.dradetor.eunkecity4driver.event.PageEvent;
import com.dradetor.eunkecity4driver.event.SignalEvent;
import com.dradetor.eunkecity4driver.event.TextEditEvent;

import com.dradetor.eunkecitylib.util.NetworkUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;

/**
 * Logs in and stores the session, then loads and saves the profile. After that it posts a
 * PageEvent and a TextEditEvent, uploads the stored push client id and city, and marks login
 * success in prefs.
 */
class DriverLoginTask implements Runnable {
    final DriverRepository controller;
    final String mobile;
    final String verifyCode;
    final String inviter;
    final String from;

    DriverLoginTask(DriverRepository controller, String mobile, String verifyCode, String inviter,
                    String from) {
        this.controller = controller;
        this.mobile = mobile;
        this.verifyCode = verifyCode;
        this.inviter = inviter;
        this.from = from;
    }

    @Override
    public void run() {
        ApiRequest request = new LoginRequest(mobile, verifyCode, inviter);

        try {
            LoginResponse response = request.execute(LoginResponse.class);
            if (response == null || response.getResultCode() != 0 || response.getMessage() == null) {
                // Code -100 means no response was parsed. Otherwise the server code is used, so
                // code 0 with a null message posts failure with code 0.
                EventBus.getDefault().post(new PageEvent(false,
                        response == null ? -100 : response.getResultCode(), from));
                return;
            }

            LoginResult loginResult = response.getMessage();
            // Session key and secret are stored before getProfile runs. The uploadPushClientId guard
            // below also reads the key set here.
            DradetorCityApp.getPrefs().setSecretKey(loginResult.sk);
            DradetorCityApp.getPrefs().setSessionSecret(loginResult.ss);

            // fetch profile
            DriverInfoResponse response2 = controller.getProfile();
            // The failure event reuses the login response code, which is 0 at this point.
            // Listeners therefore see success false with code 0.
            if (response2 == null || response2.getResultCode() != 0
                    || response2.getMessage() == null || response2.getMessage().getUserBase() == null
                    || response2.getMessage().getDriver() == null) {
                DradetorCityApp.getPrefs().clearSession();
                EventBus.getDefault().post(new PageEvent(false, response.getResultCode(), from));
                return;
            }
            Driver driver = response2.getMessage().getDriver();
            AccountInfo accountInfo = response2.getMessage().getUserBase();

            controller.updateProfile(driver, accountInfo);

            PageEvent data = new PageEvent(true, 0, from);
            // The page field carries the login count, and the more flag tells whether the driver
            // has a city.
            data.setPage(response2.getMessage().getUserBase().getLoginCount());
            data.setMore(driver.getCity() != null);
            EventBus.getDefault().post(data);

            // Field mapping for this event: title is the mobile, remark the licence number, tip
            // the licence image, sortIndex the verify status and content the head image.
            TextEditEvent data2 = new TextEditEvent(true, 0);
            data2.setTitle(accountInfo.getMobile());
            data2.setRemark(driver.getDriverLicence());
            data2.setTip(driver.getDriverLicenceImg());
            data2.setSortIndex(driver.getDriverLicenceVerifyStatus());
            data2.setContent(driver.getHeadImg());
            EventBus.getDefault().post(data2);

            // A push client id saved before login is stored again. uploadPushClientId is called only with
            // the network up and a session key stored.
            String clientId = DradetorCityApp.getPrefs().getPushClientId();
            if (!TextUtils.isEmpty(clientId)) {
                DradetorCityApp.getPrefs().setPushClientId(clientId);
                if (NetworkUtils.isNetworkAvailable(controller.context)
                        && !TextUtils.isEmpty(DradetorCityApp.getPrefs().getSecretKey())) {
                    DriverRepository.getInstance(controller.context).uploadPushClientId(clientId);
                }
            }
            String cityCode = DradetorCityApp.getPrefs().getCityCode();
            String cityName = DradetorCityApp.getPrefs().getCity();
            // A stored city code is uploaded with the stored city name. The stored values are not
            // cleared here.
            if (!TextUtils.isEmpty(cityCode)) {
                controller.uploadCity(cityCode, cityName);
            }
            // Reached only when every step succeeded. Any earlier return or exception skips it.
            EventBus.getDefault().post(new SignalEvent());
            DradetorCityApp.getPrefs().onLoginSuccess();
        } catch (IOException ex) {
            // An IOException posts code -1, distinct from the -100 used for a missing response.
            EventBus.getDefault().post(new PageEvent(false, -1, from));
        }
    }

}
