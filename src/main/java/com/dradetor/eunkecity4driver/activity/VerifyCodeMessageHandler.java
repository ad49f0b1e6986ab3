/*
 * Handler that drives the verification countdown. Each MSG_COUNT_DOWN message updates the display
 * and then schedules the next tick, so the chain lasts only as long as scheduleCountDown keeps
 * posting.
 */
package com.dradetor.eunkecity4driver.activity;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class VerifyCodeMessageHandler extends Handler {

    /**
     * The activity is held weakly, so queued ticks do not keep it alive; once it is collected, the
     * ticks stop.
     */
    WeakReference<VerifyCodeActivity> activityRef = null;

    VerifyCodeMessageHandler(VerifyCodeActivity activity) {
        activityRef = new WeakReference<VerifyCodeActivity>(activity);
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == VerifyCodeActivity.MSG_COUNT_DOWN) {
            VerifyCodeActivity activity = activityRef.get();
            if (activity != null) {
                activity.updateCountDown();
                activity.scheduleCountDown();
            }
        }
    }
}
