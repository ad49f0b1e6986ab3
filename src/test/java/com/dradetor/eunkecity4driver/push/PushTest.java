package com.dradetor.eunkecity4driver.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradetor.eunkecity4driver.DradetorCityApp;
import com.dradetor.eunkecity4driver.OrderRepository;
import com.dradetor.eunkecity4driver.OrderTesting;
import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.Waiting;
import com.dradetor.eunkecity4driver.activity.MainActivity;
import com.dradetor.eunkecity4driver.dialog.NewOrderDialog;
import com.dradetor.eunkecity4driver.event.NewOrderEvent;
import com.dradetor.standin.StandInOrders;
import com.dradetor.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;

/**
 * Push messages delivered as the push SDK would (its broadcast, see the manifest): the client id,
 * and a new order's payload in front (the alert) or in the background (a notification).
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private StandInServer server;

    /** Counts the NewOrderEvents after the screen's and the dialog's handlers have run. */
    public static class Seen {
        int events;

        public void onEventMainThread(NewOrderEvent event) {
            events++;
        }
    }

    @Before
    public void logIn() throws Exception {
        server = OrderTesting.logIn(1);
    }

    @After
    public void stop() throws Exception {
        OrderTesting.settle(server);
    }

    private static void deliver(Intent extras) {
        // The extras' action field, not the intent action, says which message it is.
        RuntimeEnvironment.getApplication().sendBroadcast(extras.setAction("com.igexin.sdk.action.local"));
    }

    /** Adds an order at the stand-in and delivers its push. */
    private StandInOrders.Order pushNewOrder(String start, String end) {
        StandInOrders.Order order = server.state().orders.add(start, 31.2, 121.4, end, 31.3, 121.5, 90, "13900139009");
        deliver(new Intent().putExtra("action", 10001).putExtra("payload", server.state().push.newOrder(order).getBytes()));
        return order;
    }

    private static String routeStart(Dialog dialog) {
        // The first child of the route container is the start address.
        ViewGroup route = (ViewGroup) dialog.findViewById(R.id.order_route_container);
        return ((TextView) route.getChildAt(0).findViewById(R.id.route_item_address)).getText().toString();
    }

    @Test
    public void theClientIdIsStoredAndUploaded() throws Exception {
        deliver(new Intent().putExtra("action", 10002).putExtra("clientid", "cid-7"));
        ShadowLooper.idleMainLooper();
        assertEquals("cid-7", DradetorCityApp.getPrefs().getPushClientId());
        Waiting.until(() -> "cid-7".equals(server.state().push.clientIds.get(1)));
    }

    @Test
    public void aNewOrderInFrontShowsTheAlertAndItsRobRobsIt() throws Exception {
        // A built MainActivity puts the app in front, so a push shows the alert instead of a
        // notification.
        Robolectric.buildActivity(MainActivity.class).setup();
        Seen seen = new Seen();
        EventBus.getDefault().register(seen);
        StandInOrders.Order order = pushNewOrder("Xintiandi", "Century Park");
        Waiting.until(() -> ShadowDialog.getLatestDialog() instanceof NewOrderDialog);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals("Xintiandi", routeStart(alert));
        // "push-1" is the first push; waiting for its confirmation keeps the second push from
        // arriving before the first was handled.
        Waiting.until(() -> server.state().push.confirmed.get("push-1"));
        StandInOrders.Order waiting = pushNewOrder("Tianzifang", "Longhua Temple");
        Waiting.until(() -> seen.events == 2);

        alert.findViewById(R.id.order_rob).performClick();
        Waiting.until(() -> order.status == StandInOrders.STATUS_ROBBED);
        assertFalse(alert.isShowing());
        // Closing the alert stops its reading; the waiting order stays queued for the next alert.
        assertEquals(waiting.orderId, OrderRepository.getInstance(alert.getContext()).popTask().getOrder().getOrderId());
        EventBus.getDefault().unregister(seen);
    }

    @Test
    public void aNewOrderWaitsWhileOneIsReadAndTheLastReadingClosesTheAlert() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        Seen seen = new Seen();
        EventBus.getDefault().register(seen);
        pushNewOrder("Xintiandi", "Century Park");
        Waiting.until(() -> seen.events == 1);
        Dialog alert = ShadowDialog.getLatestDialog();
        pushNewOrder("Tianzifang", "Longhua Temple");
        Waiting.until(() -> seen.events == 2);
        // While the first order is read, the second only waits, and the alert still shows the
        // first.
        assertEquals("Xintiandi", routeStart(alert));

        // Five seconds of looper time end the first reading, so the alert moves to the queued
        // order.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals("Tianzifang", routeStart(alert));
        // Another five seconds end the last reading, which closes the alert.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertFalse(alert.isShowing());
        EventBus.getDefault().unregister(seen);
    }

    @Test
    public void aQueuedOrderRobbedMeanwhileShowsRobbedAndItsButtonRobsNothing() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        Seen seen = new Seen();
        EventBus.getDefault().register(seen);
        StandInOrders.Order shown = pushNewOrder("Xintiandi", "Century Park");
        Waiting.until(() -> seen.events == 1);
        Dialog alert = ShadowDialog.getLatestDialog();
        StandInOrders.Order queued = pushNewOrder("Tianzifang", "Longhua Temple");
        Waiting.until(() -> seen.events == 2);
        // robbed from the nearby list while the first one is read
        OrderRepository.getInstance(alert.getContext()).addPendingOrder(queued.orderId);

        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        TextView rob = (TextView) alert.findViewById(R.id.order_rob);
        assertEquals(alert.getContext().getString(R.string.order_robbed), rob.getText().toString());
        rob.performClick();
        assertTrue(alert.isShowing());
        assertEquals(StandInOrders.STATUS_DISPATCHING, shown.status);
        // Cancel closes the alert before the test ends.
        alert.findViewById(R.id.order_rob_cancel).performClick();
        EventBus.getDefault().unregister(seen);
    }

    @Test
    public void noAlertWhileNotListening() throws Exception {
        // Listening is off before the screen starts.
        DradetorCityApp.getPrefs().setWorkingStatus(false);
        Robolectric.buildActivity(MainActivity.class).setup();
        pushNewOrder("Xintiandi", "Century Park");
        // The push is still confirmed, but no order detail is asked for and no dialog is shown.
        Waiting.until(() -> server.state().push.confirmed.get("push-1"));
        ShadowLooper.idleMainLooper();
        assertFalse(server.state().calls.contains("order/getDetail"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aNewOrderInTheBackgroundPostsANotification() throws Exception {
        // No activity is built here, so the push lands in the background.
        pushNewOrder("Xintiandi", "Century Park");
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Waiting.until(() -> shadowOf(manager).size() == 1);
        Notification n = shadowOf(manager).getNotification(1);
        assertEquals("New order", n.extras.getString(Notification.EXTRA_TITLE));
        // Tapping the notification opens MainActivity with tab extra 1, the nearby list that
        // NearbyOrdersTest opens.
        assertEquals(1, shadowOf(n.contentIntent).getSavedIntent().getIntExtra("tab", 0));
    }
}
