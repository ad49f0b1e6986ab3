/*
 * Drives the registration screen with Robolectric against a server session for driver 1, checking
 * its rules as the user fills it in. It shows a dialog for a missing name, then a missing vehicle
 * type, takes type and services from VehicleEditActivity and a city from CityPickerActivity, then
 * saves the name and starts VerifyActivity. Each child screen is built from the intent the
 * registration screen started for a result, and its result goes back through receiveResult, so
 * every step sees what the one before it stored. logIn starts the session before each test and
 * stop settles it afterwards.
 */
package com.dradetor.eunkecity4driver.activity;

import static com.dradetor.eunkecity4driver.activity.VehicleInfoActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.GridView;

import com.dradetor.eunkecity4driver.AppPreferences;
import com.dradetor.eunkecity4driver.DradetorCityApp;
import com.dradetor.eunkecity4driver.OrderTesting;
import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.Waiting;
import com.dradetor.eunkecity4driver.event.DriverEvent;
import com.dradetor.eunkecity4driver.StandInSession;
import com.dradetor.standin.StandInServer;
import com.dradetor.standin.StandInState;
import com.dradetor.standin.VehicleState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import de.greenrobot.event.EventBus;

/**
 * The registration screen, started as a plain intent (it has no start call): name, vehicle type,
 * services and city, then on to verification.
 */
@RunWith(RobolectricTestRunner.class)
public class RegSelfInfoActivityTest {
    /**
     * Session server for driver 1; its state holds the driver and vehicle records that the
     * assertions read after each save.
     */
    private StandInServer server;
    /**
     * Shared app preferences, read after the back key to see that the driver was logged out.
     */
    private final AppPreferences prefs = DradetorCityApp.getPrefs();

    @Before
    public void logIn() throws Exception {
        server = StandInSession.start(1);
    }

    @After
    public void stop() throws Exception {
        OrderTesting.settle(server);
    }

    /**
     * Text of the newest alert dialog, which is how the screen reports the first empty field it
     * finds.
     */
    private static String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Runs the screen that reg started for a result with tap, and hands its result back. */
    private static void edit(RegSelfInfoActivity reg, int panel, int... taps) throws Exception {
        // Opens the panel's editor, replays the taps in order, then returns the editor's result as
        // the system would.
        tap(panel, reg);
        Intent started = shadowOf(reg).getNextStartedActivityForResult().intent;
        final VehicleEditActivity edit = Robolectric.buildActivity(VehicleEditActivity.class, started).setup().get();
        for (int id : taps) {
            // The type grid is an adapter view, so its third child is clicked directly; tap would
            // click the grid itself, not an item.
            if (id == R.id.vehicle_types) {
                ((GridView) edit.findViewById(id)).getChildAt(2).performClick();
            } else {
                tap(id, edit);
            }
        }
        // Waits for the editor to finish after its last step, so its result code and intent are
        // final before they are handed back.
        Waiting.until(edit::isFinishing);
        // Delivered against the same intent that was started, so reg's onActivityResult matches it
        // to this request.
        shadowOf(reg).receiveResult(started, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    @Test
    public void nameVehicleServicesAndCityLeadOnToVerification() throws Exception {
        final StandInState.Driver driver = server.state().driver(1);
        VehicleState vehicles = server.state().vehicles;
        // Built with no intent, as a plain start of the screen.
        RegSelfInfoActivity reg = Robolectric.buildActivity(RegSelfInfoActivity.class).setup().get();
        // Next with every field empty reports the name first; with the name set it reports the
        // vehicle type.
        tap(R.id.reg_next, reg);
        assertEquals("Please enter your name", message());
        reg.mNameEt.setText("Li Lei");
        tap(R.id.reg_next, reg);
        assertEquals("Please choose your vehicle type", message());

        // Third grid entry, then next: the server records type 8 and the screen shows it as Van.
        edit(reg, R.id.reg_vehicle_type_panel, R.id.vehicle_types, R.id.next_step);
        assertEquals(8, vehicles.car(1).carType);
        assertEquals("Van", reg.mVehicleTypeTv.getText().toString());
        // The editor asks furniture, air conditioner and bulky goods in that order, each answer
        // followed by next_step, so provided, unprovided, provided gives FURNITURE | BULKY_GOODS.
        edit(reg, R.id.reg_service_panel, R.id.furniture_service_provided, R.id.next_step,
                R.id.air_conditioner_service_unprovided, R.id.next_step, R.id.bulky_goods_service_provided, R.id.next_step);
        assertEquals(VehicleState.FURNITURE | VehicleState.BULKY_GOODS, vehicles.services(1));
        assertEquals("Furniture moving,Bulky goods", reg.mServiceTypeTv.getText().toString());

        tap(R.id.reg_self_city_panel, reg);
        Intent picking = shadowOf(reg).getNextStartedActivityForResult().intent;
        ActivityController<CityPickerActivity> picker = Robolectric.buildActivity(CityPickerActivity.class, picking).setup();
        final GridView hot = picker.get().mHotCityView;
        // The hot-city grid fills asynchronously, so the test waits for at least one city before
        // taking position 0.
        Waiting.until(() -> hot.getAdapter().getCount() > 0);
        // getView with no recycled view builds the row for position 0, and clicking that row picks
        // the city.
        hot.getAdapter().getView(0, null, hot).performClick();
        ShadowActivity picked = shadowOf(picker.get());
        shadowOf(reg).receiveResult(picking, picked.getResultCode(), picked.getResultIntent());
        picker.pause().stop().destroy();
        assertEquals("Beijing", reg.mCityTv.getText().toString());
        // The city code reaches the server asynchronously, after the screen text has already
        // changed.
        Waiting.until(() -> "110000".equals(driver.cityCode));

        // Only what next() starts from here: the service editor has opened the certificate photos.
        final ShadowActivity shown = shadowOf(reg);
        shown.clearNextStartedActivities();
        tap(R.id.reg_next, reg);
        // Next saves the name on the server before VerifyActivity is started, so the test waits
        // for each in turn.
        Waiting.until(() -> "Li Lei".equals(driver.name));
        Waiting.until(() -> shown.peekNextStartedActivityForResult() != null);
        Intent verify = shown.getNextStartedActivityForResult().intent;
        assertEquals(VerifyActivity.class.getName(), verify.getComponent().getClassName());
        // Type 1 is the same value that VerifyActivityTest opens the upload flow with.
        assertEquals(1, verify.getIntExtra("type", 0));
        // The licence that the verification screen uploads opens no second one.
        EventBus.getDefault().post(new DriverEvent(true, 0, null));
        // Runs the event's handling on the main looper before the check that nothing else was
        // started.
        ShadowLooper.idleMainLooper();
        assertNull(shown.peekNextStartedActivityForResult());
    }

    @Test
    public void backLogsOut() {
        RegSelfInfoActivity reg = Robolectric.buildActivity(RegSelfInfoActivity.class).setup().get();
        // The key goes straight to onKeyDown, with no dispatch through the window.
        reg.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(reg.isFinishing());
        // Back both finishes the screen and clears the login state in the shared preferences.
        assertFalse(prefs.isLoggedIn());
    }
}
