/*
 * End-to-end Robolectric test of the driver's order path against the StandInServer, moving across
 * MainActivity's tabs and then into OrderStatusActivity. Each step clicks a view and then waits
 * with Waiting.until for the server's order status, or the shown list or title, to change, because
 * requests run on background threads. At the end the driver's wallet must hold the order price in
 * cents.
 */
package com.dradetor.eunkecity4driver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dradetor.eunkecity4driver.activity.MainActivity;
import com.dradetor.eunkecity4driver.activity.OrderStatusActivity;
import com.dradetor.standin.StandInOrders;
import com.dradetor.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * From the main screen: a nearby order robbed, found under my orders once the shipper chose the
 * driver, opened, delivered and marked received, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersFlowTest {

    /**
     * Polls the adapter count, which changes once the background fetch posts its rows.
     */
    private static void untilRows(RecyclerView list, int rows) throws Exception {
        Waiting.until(() -> list.getAdapter().getItemCount() == rows);
    }

    @Test
    public void aNearbyOrderIsRobbedDeliveredAndReceived() throws Exception {
        StandInServer server = OrderTesting.logIn(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_cargo_list).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView nearby = (RecyclerView) main.findViewById(R.id.cargo_list);
        // Four rows is the count the server returns for this driver here.
        untilRows(nearby, 4);
        nearby.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.order_rob).performClick();
        // The server's first order is the one expected to be robbed through the first row.
        StandInOrders.Order order = server.state().orders.all().get(0);
        Waiting.until(() -> order.status == StandInOrders.STATUS_ROBBED);

        main.findViewById(R.id.tab_order_list).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView mine = (RecyclerView) main.findViewById(R.id.order_list);
        main.findViewById(R.id.order_tab_under_confirm).performClick();
        untilRows(mine, 1);
        // The server marks the order as chosen for the driver; the app learns of this only through
        // its next list fetch.
        server.state().orders.choose(order.orderId);
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.order_tab_delivering).performClick();
        // Waits for the row's status text to read Chosen, which shows that the delivering tab
        // fetched after the server change.
        Waiting.until(() -> mine.getAdapter().getItemCount() == 1 && "Chosen".equals(
                ((TextView) mine.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.order_status)).getText().toString()));
        mine.findViewHolderForAdapterPosition(0).itemView.performClick();

        // Clicking the row records the started intent, which is replayed to build
        // OrderStatusActivity.
        Intent opened = shadowOf(main).getNextStartedActivity();
        OrderStatusActivity detail = Robolectric.buildActivity(OrderStatusActivity.class, opened).setup().get();
        Waiting.until(() -> "Chosen".equals(detail.getSupportActionBar().getTitle()));
        // Each pass taps operate and the popup's first option, then waits for the server's next
        // status and a title that differs from before, so a stale title cannot satisfy the wait.
        for (int status : new int[]{StandInOrders.STATUS_DELIVERING, StandInOrders.STATUS_ARRIVED}) {
            ShadowLooper.idleMainLooper();
            CharSequence before = detail.getSupportActionBar().getTitle();
            detail.findViewById(R.id.order_operate).performClick();
            OrderTesting.choose(0);
            Waiting.until(() -> order.status == status && !before.equals(detail.getSupportActionBar().getTitle()));
        }
        // The price is multiplied by 100 and rounded: a price of 12.5 expects a balance of 1250.
        assertEquals(Math.round(order.price * 100), server.state().wallets.wallet(1).balance());
        // Called inside the test rather than in @After, so it runs only if every step passed.
        OrderTesting.settle(server);
    }
}
