/*
 * Checks that a logged-in driver's self-info screen edits the name through EditTextActivity and
 * the licence photo through EditDriverLicenceImageActivity. Both changes reach the server state
 * for driver 1 and come back to the screen. open waits until the screen's profile refresh has
 * filled in the mobile number, so edits start from loaded data. The session is started before each
 * test and settled after it.
 */
package com.dradetor.eunkecity4driver.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;

import com.dradetor.eunkecity4driver.AppPreferences;
import com.dradetor.eunkecity4driver.DradetorCityApp;
import com.dradetor.eunkecity4driver.OrderTesting;
import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.Waiting;
import com.dradetor.eunkecity4driver.StandInSession;
import com.dradetor.standin.StandInServer;
import com.dradetor.standin.StandInState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * A logged-in driver changes name and licence photo from self info, and sees them come back from
 * the stand-in (the head image: ProfileTabTest).
 */
@RunWith(RobolectricTestRunner.class)
public class SelfInfoActivityTest {
    private StandInServer server;
    /**
     * Server record for driver 1, compared against both the screen text and the stored
     * preferences.
     */
    private StandInState.Driver driver;
    private final AppPreferences prefs = DradetorCityApp.getPrefs();

    @Before
    public void logIn() throws Exception {
        server = StandInSession.start(1);
        driver = server.state().driver(1);
    }

    @After
    public void stop() throws Exception {
        OrderTesting.settle(server);
    }

    /** Self info, once its profile refresh has brought the driver. */
    private SelfInfoActivity open() throws Exception {
        final SelfInfoActivity activity = Robolectric.buildActivity(SelfInfoActivity.class).setup().get();
        // The profile arrives asynchronously; a mobile number that matches the server's shows the
        // refresh has landed.
        Waiting.until(() -> driver.mobile.equals(activity.mMobileTv.getText().toString()));
        return activity;
    }

    @Test
    public void nameIsChanged() throws Exception {
        final SelfInfoActivity activity = open();
        activity.findViewById(R.id.name_item).performClick();
        final EditTextActivity edit = Robolectric.buildActivity(EditTextActivity.class,
                shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
        // The editor opens prefilled with the server's current name.
        assertEquals(driver.name, edit.mContentEt.getText().toString());
        edit.mContentEt.setText("Li Lei");
        Photos.tapMenu(edit);

        // The editor finishes only after the save, so the server name can be asserted right away,
        // while the screen's text updates later.
        Waiting.until(edit::isFinishing);
        assertEquals("Li Lei", driver.name);
        Waiting.until(() -> "Li Lei".equals(activity.mNameTv.getText().toString()));
    }

    @Test
    public void licencePhotoIsUploaded() throws Exception {
        SelfInfoActivity activity = open();
        activity.findViewById(R.id.licence_item).performClick();
        // The licence editor is started without a result, so it is read with
        // getNextStartedActivity.
        Intent licence = shadowOf(activity).getNextStartedActivity();
        EditDriverLicenceImageActivity edit = Robolectric.buildActivity(EditDriverLicenceImageActivity.class, licence)
                .setup().get();
        edit.findViewById(R.id.licence_photo).performClick();
        Photos.pickAndCrop(edit, Photos.jpeg(400, 400, Color.BLUE));

        // Waits until the server holds a licence image and the preferences store that same value,
        // so both sides agree before the screen is reopened.
        Waiting.until(() -> driver.driverLicenceImg300 != null && driver.driverLicenceImg300.equals(prefs.getDriverLicenceImg()));
        // the same self info screen opens the new photo
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.licence_item).performClick();
        edit = Robolectric.buildActivity(EditDriverLicenceImageActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // The reopened editor must load the blue picture that was uploaded, not an older one.
        Photos.waitForColor(edit.mLicenceIv, Color.BLUE);
    }
}
