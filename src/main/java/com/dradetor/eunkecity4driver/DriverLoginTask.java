package com.dradetor.eunkecity4driver;

import android.text.TextUtils;

import com.dradetor.eunkecity4driver.api.ApiRequest;
import com.dradetor.eunkecity4driver.api.AccountInfo;
import com.dradetor.eunkecity4driver.api.BaseResponse;
import com.dradetor.eunkecity4driver.api.DriverInfoResponse;
import com.dradetor.eunkecity4driver.api.LoginRequest;
import com.dradetor.eunkecity4driver.api.LoginResponse;
import com.dradetor.eunkecity4driver.api.LoginResult;
import com.dradetor.eunkecity4driver.bean.Driver;
import com.dradetor.eunkecity4driver.event.LoginEvent;
import com.dradetor.eunkecity4driver.event.SessionChangedEvent;
import com.dradetor.eunkecity4driver.event.LoginDriverEvent;

import com.dradetor.eunkecitylib.util.NetworkUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;

/**
 * Logs in and stores the session, then loads and saves the profile. After that it posts a
 * LoginEvent and a LoginDriverEvent, uploads the stored push client id and city, and marks login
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
            if (response == null || response.getResultCode() != BaseResponse.SUCCESS || response.getMessage() == null) {
                // Code -100 means no response was parsed. Otherwise the server code is used, so
                // code 0 with a null message posts failure with code 0.
                EventBus.getDefault().post(new LoginEvent(false,
                        response == null ? BaseResponse.ERROR_NO_NETWORK : response.getResultCode(), from));
                return;
            }

            LoginResult loginResult = response.getMessage();
            // Session key and secret are stored before getProfile runs. The uploadPushClientId guard
            // below also reads the key set here.
            DradetorCityApp.getPrefs().setSecretKey(loginResult.sk);
            DradetorCityApp.getPrefs().setSessionSecret(loginResult.ss);

            // fetch profile
            DriverInfoResponse profileResponse = controller.getProfile();
            // The failure event reuses the login response code, which is 0 at this point.
            // Listeners therefore see success false with code 0.
            if (profileResponse == null || profileResponse.getResultCode() != BaseResponse.SUCCESS
                    || profileResponse.getMessage() == null || profileResponse.getMessage().getUserBase() == null
                    || profileResponse.getMessage().getDriver() == null) {
                DradetorCityApp.getPrefs().clearSession();
                EventBus.getDefault().post(new LoginEvent(false, response.getResultCode(), from));
                return;
            }
            Driver driver = profileResponse.getMessage().getDriver();
            AccountInfo accountInfo = profileResponse.getMessage().getUserBase();

            controller.updateProfile(driver, accountInfo);

            LoginEvent loginEvent = new LoginEvent(true, BaseResponse.SUCCESS, from);
            loginEvent.setLoginCount(profileResponse.getMessage().getUserBase().getLoginCount());
            loginEvent.setHasCity(driver.getCity() != null);
            EventBus.getDefault().post(loginEvent);

            LoginDriverEvent driverEvent = new LoginDriverEvent(true, BaseResponse.SUCCESS);
            driverEvent.setMobile(accountInfo.getMobile());
            driverEvent.setDriverLicence(driver.getDriverLicence());
            driverEvent.setDriverLicenceImg(driver.getDriverLicenceImg());
            driverEvent.setLicenceStatus(driver.getDriverLicenceVerifyStatus());
            driverEvent.setHeadImg(driver.getHeadImg());
            EventBus.getDefault().post(driverEvent);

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
            EventBus.getDefault().post(new SessionChangedEvent());
            DradetorCityApp.getPrefs().onLoginSuccess();
        } catch (IOException ex) {
            // An IOException posts code -1, distinct from the -100 used for a missing response.
            EventBus.getDefault().post(new LoginEvent(false, BaseResponse.LOCAL_ERROR, from));
        }
    }

}
