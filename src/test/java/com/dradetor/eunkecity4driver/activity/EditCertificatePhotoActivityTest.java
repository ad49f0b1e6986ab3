/*
 * Tests the certificate photo screen for driver 1 of a StandInSession. open records a start
 * through EditCertificatePhotoActivity.start from a blank activity, then builds the screen from
 * that intent, so it gets the vehicle as a caller would pass it. The test picks red, green and
 * blue photos into the three slots and waits until the server holds all three small images and
 * preferences hold the head image. It then reopens the screen with the uploaded licence url and
 * checks each view shows its own colour back.
 */
package com.dradetor.eunkecity4driver.activity;

import static com.dradetor.eunkecity4driver.activity.VehicleInfoActivityTest.tap;

import android.app.Activity;
import android.graphics.Color;

import com.dradetor.eunkecity4driver.AppPreferences;
import com.dradetor.eunkecity4driver.DradetorCityApp;
import com.dradetor.eunkecity4driver.OrderTesting;
import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.Waiting;
import com.dradetor.eunkecity4driver.bean.Vehicle;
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

/**
 * The wizard's last screen: the vehicle licence, driver licence and head image, each picked,
 * cropped and uploaded to the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class EditCertificatePhotoActivityTest {
    private StandInServer server;
    private final AppPreferences prefs = DradetorCityApp.getPrefs();

    @Before
    public void logIn() throws Exception {
        server = StandInSession.start(1);
    }

    @After
    public void stop() throws Exception {
        OrderTesting.settle(server);
    }

    private static EditCertificatePhotoActivity open(Vehicle vehicle) {
        Activity wizard = Robolectric.buildActivity(Activity.class).setup().get();
        EditCertificatePhotoActivity.start(wizard, null, vehicle);
        return Robolectric.buildActivity(EditCertificatePhotoActivity.class,
                org.robolectric.Shadows.shadowOf(wizard).getNextStartedActivity()).setup().get();
    }

    @Test
    public void photosArePickedCroppedAndUploaded() throws Exception {
        // A vehicle with a licence photo but no small one yet shows the placeholder.
        Vehicle vehicle = new Vehicle();
        vehicle.setVehicleLicenceImage("http://" + server.httpHost() + "/images/0");
        vehicle.setVehicleLicenceImage300("");
        EditCertificatePhotoActivity activity = open(vehicle);

        // Each tap shows the photo popup that the next pickAndCrop reads, so a tap must come right
        // before its pickAndCrop; the distinct colours let the last checks tell the slots apart.
        tap(R.id.certification_photo, activity);
        Photos.pickAndCrop(activity, Photos.jpeg(400, 300, Color.RED));
        tap(R.id.licence_photo, activity);
        Photos.pickAndCrop(activity, Photos.jpeg(400, 300, Color.GREEN));
        tap(R.id.head_img_photo, activity);
        Photos.pickAndCrop(activity, Photos.jpeg(400, 300, Color.BLUE));

        final StandInState.Driver driver = server.state().driver(1);
        final VehicleState vehicles = server.state().vehicles;
        // car(1) may be null until an upload creates it, so it is checked before its field is
        // read.
        Waiting.until(() -> vehicles.car(1) != null && vehicles.car(1).vehicleLicenceImg300x300 != null
                && driver.driverLicenceImg300 != null && driver.headImg300 != null);
        // The head image url is also stored in preferences; a match with the server's value shows
        // the screen saved the reply.
        Waiting.until(() -> driver.headImg300.equals(prefs.getDriverHeadImg()));

        // The reopened screen gets the small licence url the server now holds, so its licence view
        // has a server image to load.
        vehicle.setVehicleLicenceImage300(vehicles.car(1).vehicleLicenceImg300x300);
        activity = open(vehicle);
        Photos.waitForColor(activity.mCertificateIv, Color.RED);
        Photos.waitForColor(activity.mLicenceIv, Color.GREEN);
        Photos.waitForColor(activity.mHeadImgIv, Color.BLUE);
    }
}
