package com.dradetor.eunkecity4driver.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dradetor.eunkecity4driver.OrderTesting;
import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.Waiting;
import com.dradetor.eunkecity4driver.activity.MainActivity;
import com.dradetor.eunkecity4driver.activity.OrderStatusActivity;
import com.dradetor.eunkecity4driver.bean.Order;
import com.dradetor.standin.StandInOrders;
import com.dradetor.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * My orders: its three tabs against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {
    private StandInServer server;
    private MainActivity main;
    /**
     * The shared RecyclerView that all three tabs fill; it is found once in open().
     */
    private RecyclerView list;

    @Before
    public void logIn() throws Exception {
        server = OrderTesting.logIn(1);
        // The selected tab is static: an earlier test's would list first.
        OrderListFragment.currentTab = 0;
    }

    @After
    public void stop() throws Exception {
        OrderTesting.settle(server);
    }

    /** Opens my orders on a tab (0 to confirm, 1 delivering, 2 finished) and waits for its rows. */
    private void open(int tab, int rows) throws Exception {
        // Tab extra 2 opens MainActivity on my orders.
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", 2)).setup().get();
        list = (RecyclerView) main.findViewById(R.id.order_list);
        showTab(tab, rows);
    }

    private void showTab(int tab, int rows) throws Exception {
        // Lets the activity's posted startup work run, so the tab click is not overtaken by it.
        ShadowLooper.idleMainLooper();
        // The index picks one tab: 0, 1 or 2; any other index throws.
        main.findViewById(new int[]{R.id.order_tab_under_confirm, R.id.order_tab_delivering, R.id.order_tab_finished}[tab]).performClick();
        Waiting.until(() -> list.getAdapter().getItemCount() == rows);
    }

    private View row(int position, int id) {
        // Null from findViewHolderForAdapterPosition, for a row not laid out, fails here with an
        // exception.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void eachTabListsItsOrders() throws Exception {
        // One extra order is added so that there are orders at indices 0 to 4 to give.
        server.state().orders.add("Nanjing Road", 31.2350, 121.4750, "Hongkou", 31.2640, 121.5050, 50, "13900139005");
        OrderTesting.give(server, 0, 1, StandInOrders.STATUS_ROBBED);
        OrderTesting.give(server, 1, 1, StandInOrders.STATUS_SELECTED);
        // The finished tab gets these three raw statuses, 8, 9 and 6, which is why it waits for 3
        // rows below.
        OrderTesting.give(server, 2, 1, 8);
        OrderTesting.give(server, 3, 1, 9);
        OrderTesting.give(server, 4, 1, 6);
        open(0, 1);
        assertEquals("Grabbed", ((TextView) row(0, R.id.order_status)).getText().toString());
        showTab(2, 3);
        assertEquals("Paid", ((TextView) row(0, R.id.order_status)).getText().toString());
        showTab(1, 1);
        assertEquals("Chosen", ((TextView) row(0, R.id.order_status)).getText().toString());
    }

    @Test
    public void aRowOpensItsOrder() throws Exception {
        StandInOrders.Order order = OrderTesting.give(server, 1, 1, StandInOrders.STATUS_SELECTED);
        open(1, 1);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderStatusActivity.class.getName(), detail.getComponent().getClassName());
        // The started detail carries the tapped order as a parcelable under "order".
        assertEquals(order.orderId, ((Order) detail.getParcelableExtra("order")).getOrderId());
    }

    @Test
    public void deletingOnTheFirstTabFreesTheOrder() throws Exception {
        StandInOrders.Order order = OrderTesting.give(server, 0, 1, StandInOrders.STATUS_ROBBED);
        open(0, 1);
        row(0, R.id.order_operate).performClick();
        // Picks the first choice in the dialog that the operate button opened.
        OrderTesting.choose(0);
        Waiting.until(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(StandInOrders.STATUS_DISPATCHING, order.status);
    }

    @Test
    public void theOtherTabsCallTheShipper() throws Exception {
        StandInOrders.Order order = OrderTesting.give(server, 1, 1, StandInOrders.STATUS_DELIVERING);
        open(1, 1);
        // the call button has no text: its art shows the word
        assertTrue(row(0, R.id.order_operate).getBackground().getCurrent() instanceof BitmapDrawable);
        row(0, R.id.order_operate).performClick();
        OrderTesting.choose(0);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + order.shipperBaseInfo.mobile, call.getDataString());
    }

    @Test
    public void refreshingShowsNewOrders() throws Exception {
        OrderTesting.give(server, 0, 1, StandInOrders.STATUS_SELECTED);
        open(1, 1);
        // The second order is given after the list loaded, so it only appears after a pull to
        // refresh.
        OrderTesting.give(server, 1, 1, StandInOrders.STATUS_ARRIVED);
        OrderTesting.pullToRefresh((SwipeRefreshLayout) main.findViewById(R.id.order_refresh_layout));
        Waiting.until(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void oneScrollAsksForOnePage() throws Exception {
        // 21 more orders, so that 25 can be given to driver 1 and the to-confirm tab has more than
        // two pages of 10.
        for (int i = 0; i < 21; i++) {
            server.state().orders.add("Stop " + i, 31.3, 121.5, "Hongkou", 31.2640, 121.5050, 40, "13900139005");
        }
        for (int i = 0; i < 25; i++) {
            OrderTesting.give(server, i, 1, StandInOrders.STATUS_ROBBED);
        }
        open(0, 10);
        // Many small steps near the end, as a fling makes, before the next page arrives.
        for (int i = 0; i < 20; i++) {
            // Each 50-pixel step near the list's end can trigger a load; the count is expected to
            // reach 20, page 1 plus a single page 2.
            list.scrollBy(0, 50);
        }
        Waiting.until(() -> list.getAdapter().getItemCount() == 20);
    }
}
