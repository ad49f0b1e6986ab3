/*
 * Tests VerifyActivity, started the way VerifyActivity.start does, with type 1 to upload and type
 * 2 to show the review status. It uploads the driver licence, vehicle licence and vehicle photo
 * through a source dialog, a crop and a preview dialog. It also confirms a plate with its prefix:
 * the save is refused when another driver's vehicle has the same plate and accepted otherwise.
 * Before each test the stored vehicle is cleared, so the screen starts with none cached.
 */
package com.dradetor.eunkecity4driver.activity;

import static com.dradetor.eunkecity4driver.activity.VehicleInfoActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;

import com.dradetor.eunkecity4driver.AppPreferences;
import com.dradetor.eunkecity4driver.DradetorCityApp;
import com.dradetor.eunkecity4driver.OrderTesting;
import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.Waiting;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The verification screen, started as VerifyActivity.start does: the driver licence, vehicle
 * licence and vehicle photos, and the plate with its prefix, reach the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyActivityTest {
    private StandInServer server;
    private VehicleState vehicles;
    private final AppPreferences prefs = DradetorCityApp.getPrefs();

    @Before
    public void logIn() throws Exception {
        server = StandInSession.start(1);
        vehicles = server.state().vehicles;
        prefs.setVehicle("");
    }

    @After
    public void stop() throws Exception {
        OrderTesting.settle(server);
    }

    /**
     * The caller is a bare activity; VerifyActivity is built from the intent it started for a
     * result.
     */
    static VerifyActivity open(int type) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        VerifyActivity.start(caller, type, 4);
        return Robolectric.buildActivity(VerifyActivity.class,
                shadowOf(caller).getNextStartedActivityForResult().intent).setup().get();
    }

    /** Presses a button of the dialog shown last; the dialog answers from the main looper. */
    static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the photo, takes one from the gallery, crops it and confirms its preview. */
    private static void upload(VerifyActivity activity, int id, int color) throws Exception {
        tap(id, activity);
        // Negative on the source dialog takes the gallery path; positive then accepts the cropped
        // preview.
        press(AlertDialog.BUTTON_NEGATIVE);
        Photos.cropPicked(activity, Photos.jpeg(400, 300, color));
        press(AlertDialog.BUTTON_POSITIVE);
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    @Test
    public void photosArePickedCroppedPreviewedAndUploaded() throws Exception {
        final StandInState.Driver driver = server.state().driver(1);
        final VerifyActivity activity = open(1);
        upload(activity, R.id.verify_licence, Color.RED);
        // The driver licence counts as uploaded once the server image and the preferences agree.
        Waiting.until(() -> driver.driverLicenceImg300 != null && driver.driverLicenceImg300.equals(prefs.getDriverLicenceImg()));
        upload(activity, R.id.verify_vehicle_licence, Color.GREEN);
        Waiting.until(() -> vehicles.car(1) != null && vehicles.car(1).vehicleLicenceImg300x300 != null);
        upload(activity, R.id.verify_vehicle_img, Color.BLUE);
        // The vehicle-photo status turns to Uploaded after its upload, and the vehicle-licence
        // status already shows the same.
        Waiting.until(() -> "Uploaded".equals(text(activity.mVehicleImageStatusTv)));
        assertEquals("Uploaded", text(activity.mVehicleLicenceStatusTv));

        // The audit type shows each review: the stand-in's driver licence is verified, the new
        // vehicle licence, which the vehicle photo follows, waits.
        VerifyActivity audit = open(2);
        assertEquals("Verified", text(audit.mLicenceVerifyStatusTv));
        assertEquals("Not verified", text(audit.mVehicleLicenceStatusTv));
        assertEquals("Not verified", text(audit.mVehicleImageStatusTv));
        Photos.waitForColor(audit.mLicenceIv, Color.RED);
        Photos.waitForColor(audit.mVehicleLicenceIv, Color.GREEN);
        Photos.waitForColor(audit.mVehicleImageIv, Color.BLUE);
    }

    @Test
    public void plateIsSavedUnlessAnotherDriversVehicleHasIt() throws Exception {
        // Another driver's vehicle already holds the plate that will be typed with the default
        // prefix.
        vehicles.carOf(2).plateNumber = "京A12345";
        final VerifyActivity activity = open(1);
        // Submit stays disabled until a plate is entered.
        assertFalse(activity.mSubmitView.isEnabled());
        activity.mPlateEt.setText("A12345");
        tap(R.id.verify_confirm, activity);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The confirm dialog shows the typed digits with the default prefix in front.
        assertEquals("Is this your plate number? 京A12345", shadowOf(confirm).getMessage().toString());
        press(AlertDialog.BUTTON_POSITIVE);
        // The server refuses the duplicate plate, and the screen stays open and shows a toast.
        Waiting.until(() -> "This plate is already registered. Please call 4000000000".equals(ShadowToast.getTextOfLatestToast()));

        activity.mPlateEt.setText("A54321");
        tap(R.id.verify_confirm, activity);
        press(AlertDialog.BUTTON_POSITIVE);
        // A free plate is saved and the screen finishes with RESULT_OK.
        Waiting.until(activity::isFinishing);
        assertEquals("京A54321", vehicles.car(1).plateNumber);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // A saved plate is shown and kept.
        VerifyActivity again = open(1);
        assertEquals("京A54321", again.mPlateEt.getText().toString());
        // Once the server has a plate, the field is filled with it and locked.
        assertFalse(again.mPlateEt.isEnabled());
    }
}
