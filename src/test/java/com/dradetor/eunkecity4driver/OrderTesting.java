/*
 * Shared helpers for the order tests. logIn starts the server with a stored session and feeds a
 * GPS fix. give edits the server's order in place. settle drains pending work and stops the
 * server. pullToRefresh and choose drive widgets directly. Helpers that touch the UI idle the main
 * looper, so queued callbacks run before the caller goes on; tests call logIn first and settle
 * last.
 */
package com.dradetor.eunkecity4driver;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dradetor.standin.StandInOrders;
import com.dradetor.standin.StandInServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * What the order tests share: a logged-in driver at a position, and the stand-in's orders.
 */
public final class OrderTesting {
    /** People's Square, the start of the data file's first order. */
    public static final double LAT = 31.2304, LNG = 121.4737;

    /** Starts a stand-in, logs the driver in and gives the device a position fix. */
    public static StandInServer logIn(int driverId) throws Exception {
        StandInServer server = StandInSession.start(driverId);
        // Drains the main-thread work queued during start before the fix is simulated.
        ShadowLooper.idleMainLooper();
        locate(LAT, LNG);
        return server;
    }

    public static void locate(double lat, double lng) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        // Gives the fix the current elapsed-realtime stamp, as a real fix carries.
        here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Hands the fix to listeners registered on the shadow manager; the idle after it runs what
        // they posted.
        shadowOf(manager).simulateLocation(here);
        ShadowLooper.idleMainLooper();
    }

    /** Gives the stand-in's order to the driver in this status, as the steps before it would. */
    public static StandInOrders.Order give(StandInServer server, int index, int driverId, int status) {
        // Changes the server's order object directly, with no request, so the app sees the change
        // only on its next fetch.
        StandInOrders.Order order = server.state().orders.all().get(index);
        order.driverId = driverId;
        order.status = status;
        return order;
    }

    /**
     * Lets the calls still running answer and their events reach the main thread before a test
     * ends: EventBus's main-thread poster stops for good when its message is dropped with the
     * looper, and ButterKnife's debounce stays off when its reset never runs.
     */
    public static void settle(StandInServer server) throws InterruptedException {
        // Five 60 ms sleeps, about 300 ms in all, each followed by an idle, so replies from worker
        // threads get their main-thread events delivered.
        for (int i = 0; i < 5; i++) {
            Thread.sleep(60);
            ShadowLooper.idleMainLooper();
        }
        // Stopped only after the pending calls have had their replies.
        server.stop();
    }

    /** A pull on the layout, as its listener hears it. */
    public static void pullToRefresh(SwipeRefreshLayout layout) {
        layout.setRefreshing(true);
        // Calls the private mListener by reflection because setRefreshing alone does not notify
        // it; renaming that field breaks this helper.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(layout, "mListener").onRefresh();
    }

    /** Picks an option of the popup that shows last. */
    public static void choose(int option) {
        // Takes the latest popup shown as the one to use; its options are rows in
        // option_container, counted from 0.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup options = (ViewGroup) popup.getContentView().findViewById(R.id.option_container);
        options.getChildAt(option).findViewById(R.id.option_name).performClick();
    }
}
