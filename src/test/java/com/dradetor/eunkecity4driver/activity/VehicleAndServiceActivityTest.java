/*
 * Opens the vehicle-and-service screen for driver 1, with its vehicle preset on the server, and
 * checks the type, prices and service flags it shows. It then changes one service through
 * VehicleEditActivity and checks that the base price follows, and that the price panel opens a
 * page for the stored city. The city code is set in the preferences before the screen is built,
 * because the price-table request carries it.
 */
package com.dradetor.eunkecity4driver.activity;

import static com.dradetor.eunkecity4driver.activity.VehicleInfoActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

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
 * The vehicle and service screen, started as a plain intent (it has no start call): the vehicle
 * type and services from the stand-in, a service changed in the editor, and the price table.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleAndServiceActivityTest {
    private StandInServer server;

    @Before
    public void logIn() throws Exception {
        server = StandInSession.start(1);
        // This city code is the cityId that the price panel's link carries.
        DradetorCityApp.getPrefs().setCityCode("440100");
    }

    @After
    public void stop() throws Exception {
        OrderTesting.settle(server);
    }

    private static String text(VehicleAndServiceActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void vehicleAndServicesAreShownChangedAndPriced() throws Exception {
        VehicleState vehicles = server.state().vehicles;
        // A van (80 yuan, 5 yuan/km) with furniture moving (+20).
        vehicles.carOf(1).carType = 8;
        vehicles.setServices(1, VehicleState.FURNITURE);
        final VehicleAndServiceActivity activity = Robolectric.buildActivity(VehicleAndServiceActivity.class).setup().get();
        // Both texts load asynchronously, so the test waits until the type and the priced base are
        // both in.
        Waiting.until(() -> "Van".equals(text(activity, R.id.service_vehicle_type))
                && "100 yuan".equals(text(activity, R.id.service_base_price)));
        assertEquals("5 yuan/km", text(activity, R.id.service_price_per_km));
        assertEquals("Offered", text(activity, R.id.service_furniture));
        assertEquals("Not offered", text(activity, R.id.service_air_conditioner));

        // The air-conditioner panel opens the editor at that service; answering provided and then
        // next saves it.
        tap(R.id.service_air_conditioner_panel, activity);
        VehicleEditActivity edit = Robolectric.buildActivity(VehicleEditActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        tap(R.id.air_conditioner_service_provided, edit);
        tap(R.id.next_step, edit);
        Waiting.until(edit::isFinishing);
        assertEquals(VehicleState.FURNITURE | VehicleState.AIR_CONDITIONER, vehicles.services(1));
        Waiting.until(() -> "Offered".equals(text(activity, R.id.service_air_conditioner)));
        // Base went from 100 to 130, so air-conditioner moving adds 30 yuan on top of the van and
        // the furniture service.
        assertEquals("130 yuan", text(activity, R.id.service_base_price));

        // The base-price panel starts a page screen whose url extra holds the details link for the
        // city set in logIn.
        tap(R.id.service_base_price_panel, activity);
        assertEquals("http://m.cityfreight.example/city/details.html?cityId=440100",
                shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }
}
