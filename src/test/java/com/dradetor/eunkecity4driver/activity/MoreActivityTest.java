package com.dradetor.eunkecity4driver.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dradetor.eunkecity4driver.AppPreferences;
import com.dradetor.eunkecity4driver.DradetorCityApp;
import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.event.SignalEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {
    private SignalEvent signal;

    public void onEvent(SignalEvent event) {
        signal = event;
    }

    @Test
    public void loggingOutClearsTheSessionAndSignalsIt() {
        AppPreferences prefs = DradetorCityApp.getPrefs();
        prefs.setSecretKey("sk");
        prefs.setSessionSecret("ss");
        prefs.setDriverMobile("13800138000");
        MoreActivity activity = Robolectric.buildActivity(MoreActivity.class).setup().get();
        EventBus.getDefault().register(this);
        try {
            activity.findViewById(R.id.more_logout).performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertNotNull(signal);
        assertFalse(prefs.isLoggedIn());
        assertTrue(prefs.getDriverMobile().isEmpty());
        assertTrue(activity.isFinishing());
    }
}
