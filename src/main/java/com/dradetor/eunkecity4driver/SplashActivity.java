/*
 * Splash screen that starts the push SDK and schedules SplashNavigator for 3000 ms later.
 * Meanwhile it starts the refreshes: the profile when a secret key exists, the update check, the
 * remote config when logged in, and the bank signature check. onDestroy cancels the pending
 * navigation.
 */
package com.dradetor.eunkecity4driver;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.dradetor.eunkecitylib.activity.BaseActivity;
import com.igexin.sdk.PushManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

public class SplashActivity extends BaseActivity {

    private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_splash);

        //初始化个推SDK
        PushManager pushManager = PushManager.getInstance();
        pushManager.initialize(this.getApplicationContext());

        // Scheduled before the refresh calls below. Those calls queue background work, and the
        // delay does not wait for them.
        handler.postDelayed(new SplashNavigator(this), 3000);

        // Checks only the secret key, a weaker test than isLoggedIn, which also needs the session
        // secret.
        if(!TextUtils.isEmpty(DradetorCityApp.getPrefs().getSecretKey())) {
            DriverRepository.getInstance(this).refreshProfile();
        }

        MobclickAgent.enableEncrypt(true);
		// 检测更新
        UmengUpdateAgent.update(this);

        // 刷新系统设置
        syncConfigIfLoggedIn();

        // Runs with no login check here, because checkBankSig does its own isLoggedIn test.
        DradetorCityApp.getPrefs().checkBankSig();
	}

    private void syncConfigIfLoggedIn() {
        if (checkLogin(false)) {
            DradetorCityApp.getPrefs().loadRemoteConfig();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash closed before the delay ends opens no next screen.
        handler.removeCallbacksAndMessages(null);
    }

}
