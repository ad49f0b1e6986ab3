/*
 * Runnable queued by AppPreferences.loadRemoteConfig. It fetches the system configuration list and
 * stores each entry in the owner's PreferenceStore under the key the server sends.
 */
package com.dradetor.eunkecity4driver;

import com.dradetor.eunkecity4driver.api.ApiRequest;
import com.dradetor.eunkecity4driver.api.BaseResponse;
import com.dradetor.eunkecity4driver.api.SysConfig;
import com.dradetor.eunkecity4driver.api.SysConfigListResponse;
import com.dradetor.eunkecity4driver.api.SysConfigRequest;
import com.dradetor.eunkecitylib.util.Logger;

import java.io.IOException;

class LoadConfigTask implements Runnable {
    final AppPreferences owner;

    LoadConfigTask(AppPreferences owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ApiRequest request = new SysConfigRequest();
        try {
            SysConfigListResponse response = request.execute(SysConfigListResponse.class);
            // Nothing is stored unless the response is non-null, successful and carries a list. An
            // IOException ends the task silently and leaves earlier values in place.
            if (response != null && response.getResultCode() == BaseResponse.SUCCESS && response.getMessage() != null) {
                // 保存系统设置
                for (SysConfig config : response.getMessage()) {
                    Logger.logDebug("config:" + config.getConfKey() + ", value=" + config.getConfValue());
                    // Keys are raw strings from the server, not resource ids. If a key repeats,
                    // the last entry in list order wins.
                    owner.prefStore.put(config.getConfKey(), config.getConfValue());
                }
            }
        } catch (IOException e) {
        }
    }
}
