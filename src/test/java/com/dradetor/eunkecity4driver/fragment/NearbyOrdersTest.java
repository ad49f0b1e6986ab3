package com.dradetor.eunkecity4driver.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dradetor.eunkecity4driver.OrderTesting;
import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.Waiting;
import com.dradetor.eunkecity4driver.activity.MainActivity;
import com.dradetor.eunkecity4driver.activity.OrderStatusActivity;
import com.dradetor.standin.StandInOrders;
import com.dradetor.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The nearby orders tab against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NearbyOrdersTest {
    private StandInServer server;
    /**
     * The controller, not just the activity, so returningListsTheFirstPageAgain can pause and
     * resume it.
     */
    private ActivityController<MainActivity> main;
    private RecyclerView list;

    @Before
    public void openNearbyOrders() throws Exception {
        server = OrderTesting.logIn(1);
    }

    @After
    public void stop() throws Exception {
        OrderTesting.settle(server);
    }

    private void open(int count) throws Exception {
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", 1)).setup();
        list = (RecyclerView) main.get().findViewById(R.id.cargo_list);
        untilRows(count);
    }

    private void untilRows(int count) throws Exception {
        Waiting.until(() -> list.getAdapter().getItemCount() == count);
    }

    @Test
    public void aRobbedOrderOpensItsDetail() throws Exception {
        open(4);
        StandInOrders.Order nearest = server.state().orders.all().get(0);
        TextView rob = (TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.order_rob);
        rob.performClick();
        Waiting.until(() -> rob.getText().toString().equals("Grabbed"));
        assertEquals(StandInOrders.STATUS_ROBBED, nearest.status);
        assertEquals(1, nearest.driverId);

        ShadowLooper.idleMainLooper();
        // Only after idling is the button enabled again; a second tap on it opens the robbed
        // order's detail instead of robbing again.
        assertTrue("a finger's tap reaches only an enabled button", rob.isEnabled());
        rob.performClick();
        Intent detail = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(OrderStatusActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void returningListsTheFirstPageAgain() throws Exception {
        open(4);
        // with no price, where the driver is, as the data file's first: second, in a row that showed a price
        server.state().orders.add("Nanjing Road", OrderTesting.LAT, OrderTesting.LNG, "Hongkou", 31.2640, 121.5050, 0, "13900139005");
        // Pause and resume make the tab request its first page again.
        main.pause().resume();
        untilRows(5);
        Waiting.until(() -> {
            // The holder can still be null before the reloaded rows are laid out, so the wait
            // checks for that.
            RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
            return second != null && ((TextView) second.itemView.findViewById(R.id.order_cost)).length() == 0;
        });
    }

    @Test
    public void scrollingDownLoadsTheNextPage() throws Exception {
        for (int i = 0; i < 8; i++) {
            // With 8 more orders there are 12, spread by latitude so that their order by distance
            // is fixed; 10 come in the first page.
            server.state().orders.add("Stop " + i, 31.3 + i / 100.0, 121.5, "Hongkou", 31.2640, 121.5050, 40, "13900139005");
        }
        open(10);
        // One large scroll reaches the end and asks for the remaining 2.
        list.scrollBy(0, 10000);
        untilRows(12);
    }
}
