/*
 * Runnable posted by SplashActivity that opens the guide once and the main screen on later
 * launches, using the stored guide version as the flag, and then finishes the splash.
 */
package com.dradetor.eunkecity4driver;

import android.content.Intent;

import com.dradetor.eunkecity4driver.activity.GuideActivity;
import com.dradetor.eunkecity4driver.activity.MainActivity;

class SplashNavigator implements Runnable {
    final SplashActivity activity;

    SplashNavigator(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Any stored value of 10000 or more counts as having seen the guide.
        if (DradetorCityApp.getPrefs().getGuideVersion() >= 10000) {
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } else {
            // Stored before the guide starts, so the next launch goes straight to MainActivity
            // even if the guide is left early.
            DradetorCityApp.getPrefs().setGuideVersion(10000);
            GuideActivity.start(activity);
            activity.finish();
        }

    }
}
