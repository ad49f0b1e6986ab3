/*
 * Tests the vehicle screen of a logged-in driver against the server session. It shows the plate
 * and type set on the server, uploads a cropped car photo, saves a type through
 * VehicleEditActivity, and saves a licence photo and plate through
 * EditVehicleLicenceImageActivity. It also holds tap, which the other screen tests in this package
 * import. Each test checks the server's vehicle record and then the screen, often by opening a
 * fresh one.
 */
package com.dradetor.eunkecity4driver.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.widget.GridView;

import com.dradetor.eunkecity4driver.AppPreferences;
import com.dradetor.eunkecity4driver.DradetorCityApp;
import com.dradetor.eunkecity4driver.OrderTesting;
import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.Waiting;
import com.dradetor.eunkecity4driver.StandInSession;
import com.dradetor.standin.StandInServer;
import com.dradetor.standin.VehicleState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * A logged-in driver sees the vehicle from the stand-in, and sets its photo, type, licence photo
 * and plate from the vehicle screen.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleInfoActivityTest {
    /**
     * Session server whose vehicle state the tests preset before a screen opens and read after a
     * save.
     */
    private StandInServer server;
    private VehicleState vehicles;
    /**
     * Preferences in which the app keeps the vehicle JSON; the photo test looks for the image name
     * in it.
     */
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

    /** A click; the debouncing listeners (one switch for all) take the next one after the main looper ran. */
    static void tap(int id, android.app.Activity activity) {
        // Idling the main looper after the click lets the shared debounce switch reset, so the
        // next tap is not dropped.
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private VehicleInfoActivity open() {
        // Returns right after setup; the vehicle loads later, so callers wait on the view they
        // check.
        return Robolectric.buildActivity(VehicleInfoActivity.class).setup().get();
    }

    @Test
    public void vehicleIsShownFromTheStandIn() throws Exception {
        // Set before the screen opens, so the first load shows them.
        vehicles.carOf(1).carType = 8;
        vehicles.carOf(1).plateNumber = "沪A12345";
        final VehicleInfoActivity activity = open();
        Waiting.until(() -> "沪A12345".equals(activity.mPlateTv.getText().toString()));
        assertEquals("Van", activity.mTypeTv.getText().toString());
    }

    @Test
    public void carPhotoIsPickedCroppedUploadedAndShown() throws Exception {
        VehicleInfoActivity activity = open();
        tap(R.id.vehicle_photo_item, activity);
        Photos.pickAndCrop(activity, Photos.jpeg(600, 300, Color.GREEN));

        // Waits until the server holds the car image and the vehicle in the preferences names it,
        // so a new screen will load that image.
        Waiting.until(() -> vehicles.car(1) != null && vehicles.car(1).carImg300x300 != null
                && prefs.getVehicle().contains(vehicles.car(1).carImg300x300));
        // A freshly opened screen must show the green upload.
        Photos.waitForColor(open().mVehicleIv, Color.GREEN);
    }

    @Test
    public void typeIsChosenAndSaved() throws Exception {
        final VehicleInfoActivity activity = open();
        tap(R.id.vehicle_type_item, activity);
        VehicleEditActivity edit = Robolectric.buildActivity(VehicleEditActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        GridView types = (GridView) edit.findViewById(R.id.vehicle_types);
        // The third type in the grid is type 8, shown as Van.
        types.getChildAt(2).performClick();
        tap(R.id.next_step, edit);

        Waiting.until(edit::isFinishing);
        assertEquals(8, vehicles.car(1).carType);
        Waiting.until(() -> "Van".equals(activity.mTypeTv.getText().toString()));
    }

    @Test
    public void licencePhotoAndPlateAreSaved() throws Exception {
        final VehicleInfoActivity activity = open();
        tap(R.id.vehicle_licence_item, activity);
        EditVehicleLicenceImageActivity edit = Robolectric.buildActivity(EditVehicleLicenceImageActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        tap(R.id.licence_photo, edit);
        Photos.pickAndCrop(edit, Photos.jpeg(400, 400, Color.BLUE));
        // The licence photo is saved before the plate is edited.
        Waiting.until(() -> vehicles.car(1) != null && vehicles.car(1).vehicleLicenceImg300x300 != null);

        tap(R.id.plate_prefix, edit);
        // The prefix chooser is a popup window, found as the latest one the application showed.
        GridView prefixes = (GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.prefixes);
        // The prefix at position 2 joins the typed digits to make the saved plate.
        prefixes.performItemClick(null, 2, 2);
        edit.mPlateEt.setText("B54321");
        tap(R.id.plate_save, edit);

        Waiting.until(() -> "沪B54321".equals(vehicles.car(1).plateNumber));
        // The server plate carries the prefix, and the vehicle screen then shows the full plate.
        Waiting.until(() -> "沪B54321".equals(activity.mPlateTv.getText().toString()));
        tap(R.id.vehicle_licence_item, activity);
        edit = Robolectric.buildActivity(EditVehicleLicenceImageActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // On reopening, the plate field holds only the part after the prefix.
        assertEquals("B54321", edit.mPlateEt.getText().toString());
        Photos.waitForColor(edit.mLicenceIv, Color.BLUE);
    }
}
