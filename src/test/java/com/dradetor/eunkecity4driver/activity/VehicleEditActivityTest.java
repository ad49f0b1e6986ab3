/*
 * Tests VehicleEditActivity, the step-by-step editor for vehicle type and services, against a
 * server session for driver 1. It covers the full wizard opened from the cached order, stepping
 * back with the home button, blocking a second save while the first is still running, and keeping
 * the selection when the activity is recreated. Each editor is built from the intent that a launch
 * call started on a bare activity, and every test reads the server's vehicle state and call log.
 */
package com.dradetor.eunkecity4driver.activity;

import static com.dradetor.eunkecity4driver.activity.VehicleInfoActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.dradetor.eunkecity4driver.AppPreferences;
import com.dradetor.eunkecity4driver.DradetorCityApp;
import com.dradetor.eunkecity4driver.OrderTesting;
import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.Waiting;
import com.dradetor.eunkecity4driver.bean.DriverService;
import com.dradetor.eunkecity4driver.bean.Vehicle;
import com.dradetor.eunkecity4driver.fragment.VehicleFurnitureFragment;
import com.dradetor.eunkecity4driver.fragment.VehicleTypeFragment;
import com.dradetor.eunkecity4driver.StandInSession;
import com.dradetor.standin.StandInServer;
import com.dradetor.standin.VehicleState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

/**
 * The vehicle and service editor: the wizard that an order robbed with no vehicle (10025) opens,
 * its steps back, and its guards.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleEditActivityTest {
    private StandInServer server;
    private VehicleState vehicles;
    private final AppPreferences prefs = DradetorCityApp.getPrefs();

    @Before
    public void logIn() throws Exception {
        server = StandInSession.start(1);
        vehicles = server.state().vehicles;
    }

    @After
    public void stop() throws Exception {
        OrderTesting.settle(server);
    }

    /**
     * launchFromCache starts the editor from a plain activity; the editor is then built from that
     * intent.
     */
    private static VehicleEditActivity fromCache() {
        Activity order = Robolectric.buildActivity(Activity.class).setup().get();
        VehicleEditActivity.launchFromCache(order);
        return Robolectric.buildActivity(VehicleEditActivity.class, shadowOf(order).getNextStartedActivity()).setup().get();
    }

    private static String title(VehicleEditActivity edit) {
        // The action-bar title names the current step, which is how the tests tell which step is
        // shown.
        return edit.getSupportActionBar().getTitle().toString();
    }

    @Test
    public void orderWithNoVehicleLeadsThroughTheWizard() throws Exception {
        final VehicleEditActivity edit = fromCache();
        assertEquals("Vehicle type", title(edit));
        // Next with no type chosen saves type 1, confirmed by the toast and by the server record.
        tap(R.id.next_step, edit);
        Waiting.until(() -> "Vehicle saved".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, vehicles.car(1).carType);

        assertEquals("Furniture moving", title(edit));
        tap(R.id.furniture_service_provided, edit);
        tap(R.id.next_step, edit);
        // After each answer and next, the title moves on: furniture, air conditioner, bulky goods.
        assertEquals("Air conditioner moving", title(edit));
        tap(R.id.air_conditioner_service_unprovided, edit);
        tap(R.id.next_step, edit);
        assertEquals("Bulky goods", title(edit));
        tap(R.id.bulky_goods_service_provided, edit);
        tap(R.id.next_step, edit);

        Waiting.until(edit::isFinishing);
        assertEquals(VehicleState.FURNITURE | VehicleState.BULKY_GOODS, vehicles.services(1));
        // After the last step the wizard starts the certificate-photo screen with the saved
        // vehicle, type 1, and finishes.
        Intent certificates = shadowOf(edit).getNextStartedActivity();
        assertEquals(EditCertificatePhotoActivity.class.getName(), certificates.getComponent().getClassName());
        assertEquals(1, ((Vehicle) certificates.getParcelableExtra("vehicle")).getType());
    }

    @Test
    public void homeStepsBackToTheItemBefore() {
        VehicleEditActivity edit = fromCache();
        // Calling onVehicleSelected with a step's fragment name moves straight to the following
        // step, with no server round trip.
        edit.onVehicleSelected(VehicleTypeFragment.class.getName(), null, new DriverService());
        edit.onVehicleSelected(VehicleFurnitureFragment.class.getName(), null, new DriverService());
        assertEquals("Air conditioner moving", title(edit));

        RoboMenuItem home = new RoboMenuItem(android.R.id.home);
        // Home steps back one item at a time, and on the first item it finishes the editor.
        edit.onOptionsItemSelected(home);
        assertEquals("Furniture moving", title(edit));
        edit.onOptionsItemSelected(home);
        assertEquals("Vehicle type", title(edit));
        edit.onOptionsItemSelected(home);
        assertTrue(edit.isFinishing());
    }

    @Test
    public void secondSaveWaitsForTheFirst() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        VehicleEditActivity.launchEdit(caller, 9, 1, new Vehicle(), null);
        final VehicleEditActivity edit = Robolectric.buildActivity(VehicleEditActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // The first click starts a save; a second save requested while it is running only shows
        // the wait toast.
        edit.findViewById(R.id.next_step).performClick();
        edit.onVehicleSelected(VehicleTypeFragment.class.getName(), new Vehicle(), null);
        assertEquals("Updating, please wait…", ShadowToast.getTextOfLatestToast());

        Waiting.until(edit::isFinishing);
        // The server's call log counts only one updateCar, so the second request sent nothing.
        assertEquals(1, Collections.frequency(server.state().calls, "driver/updateCar"));
    }

    @Test
    public void serviceIsKeptWhenTheEditorIsRecreated() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Launched with a fresh DriverService, which the editor shows as furniture not provided.
        VehicleEditActivity.launchEdit(caller, 4, 1, null, new DriverService());
        ActivityController<VehicleEditActivity> edit = Robolectric.buildActivity(VehicleEditActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup();
        // recreate tears the activity down and rebuilds it from its saved state.
        edit.recreate();

        List<Fragment> shown = edit.get().getSupportFragmentManager().getFragments();
        // The last fragment is the one on screen; its unprovided button must still be selected
        // after the rebuild.
        assertTrue(shown.get(shown.size() - 1).getView().findViewById(R.id.furniture_service_unprovided).isSelected());
    }
}
