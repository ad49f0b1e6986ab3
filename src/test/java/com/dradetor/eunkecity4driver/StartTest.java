/*
 * Checks a first and a later launch through SplashActivity: the first goes to GuideActivity and
 * stores guide version 10000, and the second, which sees that stored version within the same test,
 * goes to MainActivity.
 */
package com.dradetor.eunkecity4driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dradetor.eunkecity4driver.activity.GuideActivity;
import com.dradetor.eunkecity4driver.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Builds the splash, advances the main looper three seconds so its delayed switch runs, checks
     * that it is finishing, and returns the intent it started.
     */
    private Intent startSplash() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(splash.get().isFinishing());
        return shadowOf(splash.get()).getNextStartedActivity();
    }

    @Test
    public void firstStartShowsGuideThenMain() {
        Intent first = startSplash();
        assertEquals(GuideActivity.class.getName(), first.getComponent().getClassName());
        assertEquals(10000, DradetorCityApp.getPrefs().getGuideVersion());

        // Uses the same preferences, so the guide version stored above sends this start to
        // MainActivity.
        Intent next = startSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
