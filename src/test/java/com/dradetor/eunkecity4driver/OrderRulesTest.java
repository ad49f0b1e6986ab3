/*
 * Robolectric test that logs driver 1 in at a fixed position and checks location reporting against
 * the StandInServer. It expects exactly one location/save while logged in and none after the
 * session is cleared, while the app's location provider still takes the new fix.
 */
package com.dradetor.eunkecity4driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dradetor.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLooper;

/**
 * The position reports that the order screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {
    private StandInServer server;

    @Before
    public void logIn() throws Exception {
        server = OrderTesting.logIn(1);
    }

    @After
    public void stop() throws Exception {
        OrderTesting.settle(server);
    }

    @Test
    public void positionsAreReportedOnlyWhileLoggedIn() throws Exception {
        // Waits until the server has recorded the first fix before counting calls.
        Waiting.until(() -> server.state().driver(1).lat == OrderTesting.LAT);
        // The pause lets any duplicate report arrive, so the count of one means something.
        Thread.sleep(300);
        assertEquals(1, Collections.frequency(server.state().calls, "location/save"));
        DradetorCityApp.getPrefs().clearSession();
        server.state().calls.clear();
        // Advancing the main looper ten minutes lets any timed report run after logout, so its
        // absence is checked.
        ShadowLooper.idleMainLooper(10, TimeUnit.MINUTES);
        OrderTesting.locate(31.1443, 121.8083);
        Thread.sleep(300);
        assertFalse(server.state().calls.contains("location/save"));
        assertEquals(31.1443, DradetorCityApp.getLocationProvider().getCurrentPoi().getLatitude(), 0);
    }
}
