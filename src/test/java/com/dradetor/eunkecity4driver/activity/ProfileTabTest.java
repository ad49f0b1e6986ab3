/*
 * Tests the profile tab of MainActivity, opened through the tab extra, for driver 1 of a
 * StandInSession. The first test refreshes the profile through DriverRepository and checks the tab
 * shows the server's licence and mobile; it also checks that tapping the head image starts a
 * screen carrying that driver. The second changes the head image from SelfInfoActivity and waits
 * for the tab's image to turn green. The third logs out from MoreActivity and checks that the
 * tab's mobile clears.
 */
package com.dradetor.eunkecity4driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradetor.eunkecity4driver.AppPreferences;
import com.dradetor.eunkecity4driver.DradetorCityApp;
import com.dradetor.eunkecity4driver.OrderTesting;
import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.Waiting;
import com.dradetor.eunkecity4driver.DriverRepository;
import com.dradetor.eunkecity4driver.bean.Driver;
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
 * The profile tab: the driver's mobile and licence from the stand-in, self info opened with the
 * driver, a head image changed from it and shown back from the stand-in, and leaving the session
 * from more.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest {
    private StandInServer server;
    private StandInState.Driver driver;
    private final AppPreferences prefs = DradetorCityApp.getPrefs();

    @Before
    public void logIn() throws Exception {
        server = StandInSession.start(1);
        // The server's record for driver 1 holds the expected values the tab must show.
        driver = server.state().driver(1);
    }

    @After
    public void stop() throws Exception {
        OrderTesting.settle(server);
    }

    private MainActivity profileTab() {
        Intent intent = new Intent(DradetorCityApp.getAppContext(), MainActivity.class).putExtra("tab", MainActivity.TAB_PROFILE);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheDriverAndOpensSelfInfoWithIt() throws Exception {
        MainActivity main = profileTab();
        final TextView licence = (TextView) main.findViewById(R.id.profile_licence);
        // The refresh is started by hand, and the wait compares the licence with the server's own
        // record.
        DriverRepository.getInstance(main).refreshProfile();
        Waiting.until(() -> driver.driverLicence.equals(licence.getText().toString()));
        assertEquals(driver.mobile, ((TextView) main.findViewById(R.id.profile_mobile)).getText().toString());

        main.findViewById(R.id.profile_head_img).performClick();
        // The driver travels as a Parcelable extra and is read back as a Driver.
        Driver given = shadowOf(main).getNextStartedActivity().getParcelableExtra("driver");
        assertNotNull(given);
        assertEquals(driver.name, given.getName());
    }

    @Test
    public void aHeadImageChangedFromTheProfileComesBackToIt() throws Exception {
        MainActivity main = profileTab();
        main.findViewById(R.id.profile_head_img).performClick();
        SelfInfoActivity self = Robolectric.buildActivity(SelfInfoActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
        self.findViewById(R.id.head_img_item).performClick();
        // The tap above opened the photo popup that pickAndCrop reads; main is never rebuilt.
        Photos.pickAndCrop(self, Photos.jpeg(300, 300, Color.GREEN));
        // The cropped green upload appearing on main shows the new head image reaches the
        // still-open profile tab.
        Photos.waitForColor((ImageView) main.findViewById(R.id.profile_head_img), Color.GREEN);
    }

    @Test
    public void moreLogsOut() throws Exception {
        MainActivity main = profileTab();
        main.findViewById(R.id.profile_more).performClick();
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        more.findViewById(R.id.more_logout).performClick();
        // Idling the looper runs the logout's posted work before the check; an empty mobile shows
        // the tab no longer shows a driver.
        ShadowLooper.idleMainLooper();
        assertEquals("", ((TextView) main.findViewById(R.id.profile_mobile)).getText().toString());
    }
}
