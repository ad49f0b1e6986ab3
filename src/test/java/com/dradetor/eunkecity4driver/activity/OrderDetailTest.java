/*
 * Tests OrderStatusActivity on orders held by a StandInServer, into which each test logs driver 1.
 * open starts the screen with the order id and push flag and waits until the screen has its order.
 * untilStatus polls the server's order until the screen's request has changed it. Most steps click
 * the operate or contact view, answer the choice that follows with OrderTesting.choose(0), then
 * wait first on the server status and then on the redrawn title.
 */
package com.dradetor.eunkecity4driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dradetor.eunkecity4driver.OrderTesting;
import com.dradetor.eunkecity4driver.Waiting;
import com.dradetor.standin.StandInOrders;
import com.dradetor.standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The order detail: its actions by status, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {
    /**
     * Each test assigns it when logging in, so stop can hand it to OrderTesting.settle.
     */
    private StandInServer server;

    @After
    public void stop() throws Exception {
        OrderTesting.settle(server);
    }

    private OrderStatusActivity open(StandInOrders.Order order, boolean fromPush) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderStatusActivity.class)
                .putExtra("order_id", order.orderId).putExtra("from_push", fromPush);
        OrderStatusActivity activity = Robolectric.buildActivity(OrderStatusActivity.class, intent).setup().get();
        // The order arrives after setup, so callers touch the screen's views only once order is
        // set.
        Waiting.until(() -> activity.order != null);
        return activity;
    }

    private static void untilStatus(StandInOrders.Order order, int status) throws Exception {
        // Polls the status field of the server's own order object, which changes when the server
        // handles the screen's request.
        Waiting.until(() -> order.status == status);
    }

    @Test
    public void startsDeliveringAndMarksReceived() throws Exception {
        server = OrderTesting.logIn(1);
        StandInOrders.Order order = OrderTesting.give(server, 0, 1, StandInOrders.STATUS_SELECTED);
        OrderStatusActivity activity = open(order, false);
        assertEquals("Chosen", activity.getSupportActionBar().getTitle());

        // Each operate click asks for a choice; choose(0) picks the first option, and the status
        // request follows from that choice.
        activity.mOrderOperateTv.performClick();
        OrderTesting.choose(0);
        untilStatus(order, StandInOrders.STATUS_DELIVERING);
        Waiting.until(() -> "Delivering".equals(activity.getSupportActionBar().getTitle()));

        activity.mOrderOperateTv.performClick();
        OrderTesting.choose(0);
        untilStatus(order, StandInOrders.STATUS_ARRIVED);
        Waiting.until(() -> "Arrived".equals(activity.getSupportActionBar().getTitle()));
        // Reaching arrived also shows a Done toast.
        assertEquals("Done", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callsTheShipper() throws Exception {
        server = OrderTesting.logIn(1);
        StandInOrders.Order order = OrderTesting.give(server, 0, 1, StandInOrders.STATUS_SELECTED);
        OrderStatusActivity activity = open(order, false);
        activity.mContactView.performClick();
        OrderTesting.choose(0);
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dialled number is the shipper's mobile from the server's order data.
        assertEquals("tel:" + order.shipperBaseInfo.mobile, call.getDataString());
    }

    @Test
    public void robsAFreeOrder() throws Exception {
        server = OrderTesting.logIn(1);
        // This order comes from the server's list instead of being given to the driver first, so
        // the contact view robs it.
        StandInOrders.Order order = server.state().orders.all().get(1);
        OrderStatusActivity activity = open(order, false);
        activity.mContactView.performClick();
        untilStatus(order, StandInOrders.STATUS_ROBBED);
        Waiting.until(() -> "Order grabbed".equals(ShadowToast.getTextOfLatestToast()));
        // The latest dialog has closed once the grab succeeded.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Grabbed", activity.getSupportActionBar().getTitle());
        assertEquals("Contact", activity.mContactView.getText().toString());
    }

    @Test
    public void robbingWithoutAVehicleAsksForIt() throws Exception {
        server = OrderTesting.logIn(1);
        // With car type 0 on the driver's vehicle, robbing asks for the profile and opens
        // VehicleEditActivity instead.
        server.state().vehicles.carOf(1).carType = 0;
        OrderStatusActivity activity = open(server.state().orders.all().get(1), false);
        activity.mContactView.performClick();
        Waiting.until(() -> "Please complete your profile first".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(VehicleEditActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deletingARobbedOrderFreesItAndCloses() throws Exception {
        server = OrderTesting.logIn(1);
        StandInOrders.Order order = OrderTesting.give(server, 2, 1, StandInOrders.STATUS_ROBBED);
        OrderStatusActivity activity = open(order, false);
        activity.mOrderOperateTv.performClick();
        OrderTesting.choose(0);
        // Deleting the robbed order puts it back to dispatching on the server, and the screen then
        // finishes.
        untilStatus(order, StandInOrders.STATUS_DISPATCHING);
        Waiting.until(activity::isFinishing);
    }

    @Test
    public void homeFromAPushOpensTheMainScreen() throws Exception {
        server = OrderTesting.logIn(1);
        OrderStatusActivity activity = open(OrderTesting.give(server, 0, 1, StandInOrders.STATUS_SELECTED), true);
        // A RoboMenuItem with android.R.id.home imitates the action bar's up button.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // When opened from a push, up starts MainActivity and leaves this screen open.
        assertTrue(!activity.isFinishing());
    }
}
