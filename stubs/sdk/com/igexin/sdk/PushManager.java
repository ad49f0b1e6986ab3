package com.igexin.sdk;

import android.content.Context;

/**
 * Stand-in for the Getui push SDK, which no registry here serves: it lets the app initialise the
 * push service and does nothing else. A run or a test delivers the push broadcasts itself, with
 * the action com.igexin.sdk.action.local that the manifest declares for PushMessageReceiver.
 */
public class PushManager {
    private static final PushManager instance = new PushManager();

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context) {
    }
}
