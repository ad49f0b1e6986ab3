/*
 * Tests CityPickerActivity for a driver whose session is stored in @Before, with MainActivity as
 * the caller. open starts the picker and waits until both the hot cities and the province list are
 * loaded. leave checks the result intent, tears down the picker, and waits until both the server's
 * driver record and AppPreferences hold the picked code. Tests pick a hot city or a child of a
 * province group.
 */
package com.dradetor.eunkecity4driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.GridView;

import com.dradetor.eunkecity4driver.AppPreferences;
import com.dradetor.eunkecity4driver.DradetorCityApp;
import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.Waiting;
import com.dradetor.eunkecity4driver.dao.CityDao;
import com.dradetor.eunkecity4driver.dao.DaoFactory;
import com.dradetor.standin.StandInServer;
import com.dradetor.standin.StandInState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

/**
 * The city picker of a logged-in driver against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class CityPickerTest {
    private StandInServer server;
    private StandInState.Driver driver;
    private AppPreferences prefs;
    private Activity main;

    @Before
    public void logIn() throws Exception {
        // Unlike StandInSession, the driver is looked up by mobile number, and the server's record
        // is kept to check uploads.
        server = StandInServer.startForApp();
        prefs = DradetorCityApp.getPrefs();
        String[] session = server.newSession("13900000010");
        driver = server.state().driverByMobile("13900000010");
        prefs.setSecretKey(session[0]);
        prefs.setSessionSecret(session[1]);
        // A real MainActivity is needed as the caller of startPickerForResult.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Opens the picker as a screen does and waits for the stand-in's list. */
    private ActivityController<CityPickerActivity> open() throws Exception {
        // Under Robolectric this only records the intent, which is taken from main and replayed
        // below to build the picker.
        CityPickerActivity.startPickerForResult(main, prefs.getCityCode(), prefs.getCity(), 5);
        ActivityController<CityPickerActivity> controller =
                Robolectric.buildActivity(CityPickerActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        final CityPickerActivity picker = controller.get();
        Waiting.until(new Callable<Boolean>() {
            public Boolean call() {
                // Both adapters must be non-empty, so the wait covers the hot grid and the grouped
                // list.
                return picker.mHotCityView.getAdapter().getCount() > 0 && picker.mCityListView.getExpandableListAdapter().getGroupCount() > 0;
            }
        });
        // Once the fetcher has rewritten the table.
        Thread.sleep(300);
        return controller;
    }

    /** Leaves the picker and waits for the upload of the driver's city. */
    private void leave(ActivityController<CityPickerActivity> controller, final String code) throws Exception {
        // Read before teardown, while the result the click set is still on the activity.
        Intent result = shadowOf(controller.get()).getResultIntent();
        assertTrue(controller.get().isFinishing());
        assertEquals(code, result.getStringExtra("city_code"));
        // Goes through pause, stop and destroy before the wait, as leaving the screen would.
        controller.pause().stop().destroy();
        Waiting.until(new Callable<Boolean>() {
            public Boolean call() {
                // Both the server's record and the local preference must hold the code.
                return code.equals(driver.cityCode) && code.equals(prefs.getCityCode());
            }
        });
    }

    @Test
    public void aPickedCityIsReturnedAndUploaded() throws Exception {
        ActivityController<CityPickerActivity> controller = open();
        GridView hot = controller.get().mHotCityView;
        assertEquals(5, hot.getAdapter().getCount());
        // getView builds a fresh row for position 0 and clicks it, so this relies on the adapter
        // wiring the click listener in getView.
        hot.getAdapter().getView(0, null, hot).performClick();
        assertEquals("Beijing", shadowOf(controller.get()).getResultIntent().getStringExtra("city"));
        leave(controller, "110000");
        // Fifteen cities are expected in the local table after the fetch.
        assertEquals(15, DaoFactory.getInstance(main).getDao(CityDao.class).count());
    }

    @Test
    public void aSecondChangeFromTheStoredListIsUploadedToo() throws Exception {
        // The first pick must finish uploading before the second open, so the second list comes
        // from what was stored.
        leave(pickFromList("Guangdong", 1), "440300");
        ActivityController<CityPickerActivity> second = pickFromList("Zhejiang", 0);
        // Six province groups are expected in the second picker.
        assertEquals(6, second.get().mCityListView.getExpandableListAdapter().getGroupCount());
        leave(second, "330100");
    }

    private ActivityController<CityPickerActivity> pickFromList(String province, int child) throws Exception {
        ActivityController<CityPickerActivity> controller = open();
        ExpandableListView list = controller.get().mCityListView;
        // Scans every group and clicks the given child in each group whose first city is in the
        // province; if nothing matches, nothing is clicked.
        for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++) {
            // provinceCities is the picker's own list, read here to match the group order.
            if (province.equals(controller.get().provinceCities.get(g).get(0).getProvince())) {
                list.getExpandableListAdapter().getChildView(g, child, false, null, list).performClick();
            }
        }
        return controller;
    }
}
