/*
 * Tests the driver service screen for driver 1 of a StandInSession. Before each test, logIn sets
 * that driver's car to type 2 with the furniture and air conditioner bits. open builds the screen
 * and waits for the 95 yuan base price, a value only the server data gives, so later checks see
 * the server's answer and not the cache. Rows are tapped through VehicleInfoActivityTest.tap, and
 * each test ends by handing the server to OrderTesting.settle.
 */
package com.dradetor.eunkecity4driver.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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

/**
 * A logged-in driver sees the prices and services, from the cache and then from the stand-in,
 * changes a service, and opens the price table.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverServiceInfoActivityTest {
    private StandInServer server;
    private VehicleState vehicles;
    /**
     * Tests write the cached service JSON and the city code here before the screen reads them.
     */
    private final AppPreferences prefs = DradetorCityApp.getPrefs();

    @Before
    public void logIn() throws Exception {
        server = StandInSession.start(1);
        vehicles = server.state().vehicles;
        // A bus (45 yuan, 3.5 yuan/km) with furniture (+20) and air conditioner (+30) moving.
        vehicles.carOf(1).carType = 2;
        // The services are one bitmask of OR-ed flags; the change test later expects this mask
        // plus BULKY_GOODS.
        vehicles.setServices(1, VehicleState.FURNITURE | VehicleState.AIR_CONDITIONER);
    }

    @After
    public void stop() throws Exception {
        OrderTesting.settle(server);
    }

    private static String text(DriverServiceInfoActivity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    private DriverServiceInfoActivity open() throws Exception {
        final DriverServiceInfoActivity activity = Robolectric.buildActivity(DriverServiceInfoActivity.class).setup().get();
        // 95 yuan is the 45 base plus 20 and 30 for the two services set in logIn: 45 + 20 + 30 =
        // 95.
        Waiting.until(() -> "95 yuan".equals(text(activity, R.id.service_base_price)));
        return activity;
    }

    @Test
    public void servicesAreShownFromTheCacheThenFromTheStandIn() throws Exception {
        prefs.setDriverService("{\"basePrice\":12.5,\"pricePerKm\":2.0,\"bulkyGoodsService\":true}");
        // Only create() runs here, which is enough for the cached 12.5 yuan and bulky goods values
        // to show before any reply.
        final DriverServiceInfoActivity activity = Robolectric.buildActivity(DriverServiceInfoActivity.class).create().get();
        assertEquals("12.5 yuan", text(activity, R.id.service_base_price));
        assertEquals("Offered", text(activity, R.id.service_bulky_goods));

        Waiting.until(() -> "95 yuan".equals(text(activity, R.id.service_base_price)));
        assertEquals("3.5 yuan/km", text(activity, R.id.service_price_per_km));
        assertEquals("Offered", text(activity, R.id.service_furniture));
        assertEquals("Offered", text(activity, R.id.service_air_conditioner));
        // The server's services replace the cached ones, so bulky goods turns off: only the cached
        // JSON had it.
        assertEquals("Not offered", text(activity, R.id.service_bulky_goods));
    }

    @Test
    public void serviceIsChangedFromItsRow() throws Exception {
        final DriverServiceInfoActivity activity = open();
        VehicleInfoActivityTest.tap(R.id.service_bulky_goods_panel, activity);
        // Tapping the bulky goods row starts VehicleEditActivity, which is built from the intent
        // that tap recorded.
        VehicleEditActivity edit = Robolectric.buildActivity(VehicleEditActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        VehicleInfoActivityTest.tap(R.id.bulky_goods_service_provided, edit);
        VehicleInfoActivityTest.tap(R.id.next_step, edit);

        // Waiting for the edit screen to finish means its save has been handled before the
        // server's bitmask is read.
        Waiting.until(edit::isFinishing);
        assertEquals(VehicleState.FURNITURE | VehicleState.AIR_CONDITIONER | VehicleState.BULKY_GOODS, vehicles.services(1));
        Waiting.until(() -> "Offered".equals(text(activity, R.id.service_bulky_goods)));
        // Adding bulky goods raises the base from 95 to 110, so that service adds 15 to the base
        // price.
        assertEquals("110 yuan", text(activity, R.id.service_base_price));
    }

    @Test
    public void priceRowsOpenThePriceTableOrTheCityPicker() throws Exception {
        // With a city set, the base price row opens WebActivity with the city id in its url extra.
        prefs.setCityCode("440100");
        DriverServiceInfoActivity activity = open();
        VehicleInfoActivityTest.tap(R.id.service_base_price_panel, activity);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://m.app.example/city/details.html?cityId=440100", page.getStringExtra("url"));

        // With an empty city code, the per-km row opens the city picker instead of the page.
        prefs.setCityCode("");
        VehicleInfoActivityTest.tap(R.id.service_price_per_km_panel, activity);
        assertEquals(CityPickerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
