/*
 * Wraps a PreferenceStore keyed by string resource ids, so every driver, session, city and
 * settings value goes through typed getters and setters. init must run before any call except
 * getSecretKey, getSessionSecret and isLoggedIn; those three give null or false while the store is
 * unset. Login state comes from two stored secrets. clearSession empties them and posts an event
 * for listeners. loadRemoteConfig and checkBankSig hand network work to background tasks, which
 * write their results back into the same store, and onLoginSuccess runs both in that order.
 */
package com.dradetor.eunkecity4driver;

import android.content.Context;
import android.text.TextUtils;

import com.dradetor.eunkecity4driver.event.SessionChangedEvent;
import com.dradetor.eunkecitylib.PreferenceStore;

import de.greenrobot.event.EventBus;

public class AppPreferences {
	/**
	 * Application context, set only by init and read by getCity and getCityCode for their resource
	 * defaults.
	 */
	private Context context;
	/**
	 * Package-visible so LoadConfigTask can write remote keys straight into it. It stays null
	 * until init.
	 */
	PreferenceStore prefStore = null;
	
    /**
     * Package-private: DradetorCityApp builds the single instance and calls init right after.
     */
    AppPreferences() {
	}

    void init(Context context) {
        // Both fields keep the application context rather than the caller's, so the process-wide
        // instance does not hold on to an Activity.
        this.context = context.getApplicationContext();
        prefStore = new PreferenceStore(context.getApplicationContext());
    }

    /**
     * True only when both secrets are non-null and non-empty. clearSession writes empty strings to
     * both, which makes this false.
     */
    public boolean isLoggedIn() {
        return  !TextUtils.isEmpty(getSecretKey())
                && !TextUtils.isEmpty(getSessionSecret());
    }

    /**
     * Clears the session and the driver's identity fields, and posts a SessionChangedEvent. The driver id,
     * city, vehicle and settings are kept.
     */
    public void clearSession() {
        // Fields are overwritten with empty strings rather than removed. Getters with a "" default
        // return the same value either way.
        setSessionSecret("");
        setSecretKey("");
        setDriverLicence("");
        setDriverName("");
        setDriverHeadImg("");
        setDriverLicenceImg("");
        setDriverMobile("");
        // Posted only after every field is written, so subscribers that read the preferences see
        // the cleared state.
        EventBus.getDefault().post(new SessionChangedEvent());
    }

    public void setSecretKey(String key) {
        prefStore.put(R.string.pref_sk, key);
    }

    public String getSecretKey() {
        // The null check on the store lets isLoggedIn run before init; the default is null, not
        // "".
        return prefStore != null ? prefStore.getString(R.string.pref_sk, null) : null;
    }

    public void setSessionSecret(String secret) {
        prefStore.put(R.string.pref_ss, secret);
    }

    public String getSessionSecret() {
        return prefStore != null ? prefStore.getString(R.string.pref_ss, null) : null;
    }

    /**
     * Milliseconds since the epoch. DriverRepository.sendVerifyCode stores
     * System.currentTimeMillis() here before it queues the request.
     */
    public void setLastVerifyCodeTime(long time) {
        prefStore.put(R.string.pref_last_verify_code_time, time);
    }

    public long getLastVerifyCodeTime() {
        // Gives 0 when no code has ever been requested.
        return prefStore.getLong(R.string.pref_last_verify_code_time, 0L);
    }

    public void setDriverId(long driverId) {
        prefStore.put(R.string.pref_driver_id, driverId);
    }

    public void setDriverName(String driverName) {
        prefStore.put(R.string.pref_driver_name, driverName);
    }

    public void setDriverHeadImg(String image) {
        prefStore.put(R.string.pref_driver_head_img, image);
    }

    public String getDriverHeadImg() {
        return prefStore.getString(R.string.pref_driver_head_img, "");
    }

    public void setDriverLicence(String licence) {
        prefStore.put(R.string.pref_driver_licence, licence);
    }

    public String getDriverLicence() {
        return prefStore.getString(R.string.pref_driver_licence, "");
    }

    public void setDriverLicenceImg(String image) {
        prefStore.put(R.string.pref_driver_licence_img, image);
    }

    public String getDriverLicenceImg() {
        return prefStore.getString(R.string.pref_driver_licence_img, "");
    }

    public void setLicenceStatus(int status) {
        // Stored boxed as an int; getLicenceStatus gives 0 when it was never set.
        prefStore.put(R.string.pref_driver_licence_status, Integer.valueOf(status));
    }

    public int getLicenceStatus() {
        return prefStore.getInt(R.string.pref_driver_licence_status, 0);
    }

    public void setDriverMobile(String mobile) {
        prefStore.put(R.string.pref_driver_mobile, mobile);
    }

    public String getDriverMobile() {
        return prefStore.getString(R.string.pref_driver_mobile, "");
    }

    public void setLoginCount(int count) {
        prefStore.put(R.string.pref_driver_login_count, Integer.valueOf(count));
    }

    public void setVehicle(String vehicle) {
        prefStore.put(R.string.pref_vehicle, vehicle);
    }

    public String getVehicle() {
        return prefStore.getString(R.string.pref_vehicle, "");
    }

    public void setDriverService(String serviceInfo) {
        prefStore.put(R.string.pref_driver_service, serviceInfo);
    }

    public String getDriverService() {
        return prefStore.getString(R.string.pref_driver_service, "");
    }

    public void setPushClientId(String clientId) {
        prefStore.put(R.string.pref_push_client_id, clientId);
    }

    public String getPushClientId() {
        return prefStore.getString(R.string.pref_push_client_id, "");
    }

    public void setWorkingStatus(boolean status) {
        prefStore.put(R.string.pref_working_status, Boolean.valueOf(status));
    }

    public boolean isWorkingStatus() {
        // Defaults to true when the value was never written.
        return prefStore.getBoolean(R.string.pref_working_status, true);
    }

    /**
     * Reads a value stored as a string and parses it. A missing, empty or non-numeric value gives
     * 0: "12" gives 12, "abc" gives 0.
     */
    private int readIntPref(int key) {
        int value = 0;
        String content = prefStore.getString(key, "");
        try {
            value = Integer.parseInt(content);
        } catch(Exception e) {

        }
        return value;
    }

    public long getLocationMinTime() {
        // Falls back to 5 minutes when the result is 0, whether the value is unset, unparsable or
        // a real "0". The default gives 5*60*1000 = 300000 ms, and a stored "2" gives 120000 ms.
        int minutes = readIntPref(R.string.pref_location_min_time);
        if (minutes == 0) {
            minutes = 5;
        }
        // The 1000L literal makes the last multiplication long.
        return minutes * 60 * 1000L;
    }

    public int getLocationMinDistance() {
        // Parsed the same way, with 0 replaced by 50, so a stored "0" can't be told apart from an
        // unset value.
        int distance = readIntPref(R.string.pref_location_min_distance);
        if (distance == 0) {
            distance = 50;
        }
        return distance;
    }

    public boolean isAlive() {
        return prefStore.getBoolean(R.string.pref_alive, false);
    }

    public void setAlive(boolean alive) {
        prefStore.put(R.string.pref_alive, Boolean.valueOf(alive));
    }

    public void setCity(String city) {
        prefStore.put(R.string.pref_city, city);
    }

    public String getCity() {
        // The default comes from the default_city resource through context, so init must have run.
        return prefStore.getString(R.string.pref_city, context.getString(R.string.default_city));
    }

    public void setCityCode(String cityCode) {
        prefStore.put(R.string.pref_city_code, cityCode);
    }

    public String getCityCode() {
        return prefStore.getString(R.string.pref_city_code, context.getString(R.string.default_city_code));
    }

    public String getBankSig() {
        // An empty stored value is also replaced with "1.0.0", so the result is never empty.
        String bankSig = prefStore.getString(R.string.pref_bank_sig, "1.0.0");
        if (TextUtils.isEmpty(bankSig)) {
            bankSig = "1.0.0";
        }
        return bankSig;
    }

    public String getLastBankSig() {
        // The "0.0.0" default differs from getBankSig's "1.0.0". With nothing stored, checkBankSig
        // sees a mismatch and syncs the bank list. SyncBanksTask then stores the server's
        // signature here.
        return prefStore.getString(R.string.pref_last_bank_sig, "0.0.0");
    }

    public void setLastBankSig(String sig) {
        prefStore.put(R.string.pref_last_bank_sig, sig);
    }

    public int getGuideVersion() {
        // SplashNavigator compares this against its threshold to choose the guide or the main
        // screen.
        return prefStore.getInt(R.string.guide_version, 0);
    }

    public void setGuideVersion(int version) {
        prefStore.put(R.string.guide_version, Integer.valueOf(version));
    }

    public void loadRemoteConfig() {
        // Returns at once. The request runs on the shared TaskExecutor and writes each returned
        // key into prefStore.
        DradetorCityApp.getTaskExecutor().execute(new LoadConfigTask(this));
    }

    /**
     * After a login: the settings and bank checks that the splash makes only when already
     * logged in.
     */
    public void onLoginSuccess() {
        loadRemoteConfig();
        checkBankSig();
    }

    public void checkBankSig() {
        // Does nothing when not logged in. On a fresh store it compares last "0.0.0" with current
        // "1.0.0", which differ, so the bank list is synced.
        if (isLoggedIn()) {
            // Reads through the app-wide instance, which is the one DradetorCityApp creates,
            // rather than through this.
            AppPreferences prefs = DradetorCityApp.getPrefs();
            String lastBankSig = prefs.getLastBankSig();
            String bankSig = prefs.getBankSig();
            // Equal non-null signatures skip the sync; any null or mismatch queues one.
            if (lastBankSig == null || bankSig == null || !bankSig.equals(lastBankSig)) {
                // 刷新银行列表Map
                OrderRepository.getInstance(context).syncBanks();
            }
        }
    }
}
