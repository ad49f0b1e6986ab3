package com.dradetor.eunkecity4driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dradetor.eunkecity4driver.api.CancelRobOrderRequest;
import com.dradetor.eunkecity4driver.api.ListDistributingRequest;
import com.dradetor.eunkecity4driver.api.OrderDetailResponse2;
import com.dradetor.eunkecity4driver.api.OrderDistanceInfo;
import com.dradetor.eunkecity4driver.api.OrderInfo;
import com.dradetor.eunkecity4driver.api.OrderListRequest;
import com.dradetor.eunkecity4driver.api.OrderListResponse;
import com.dradetor.eunkecity4driver.api.OrderListResponse2;
import com.dradetor.eunkecity4driver.api.OrderUpdateRequest;
import com.dradetor.eunkecity4driver.api.RobOrderRequest;
import com.dradetor.eunkecity4driver.api.SimpleResponse;
import com.dradetor.standin.StandInOrders;
import com.dradetor.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLooper;

/**
 * The rules the order screens rest on, through the app's requests to the stand-in: paging, the
 * tabs' status filters, robbing only a free order, the driver's status changes, and the position
 * reports.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {
    private StandInServer server;
    private List<StandInOrders.Order> orders;

    @Before
    public void logIn() throws Exception {
        server = OrderTesting.logIn(1);
        orders = server.state().orders.all();
    }

    @After
    public void stop() throws Exception {
        OrderTesting.settle(server);
    }

    private List<String> nearby(int page, int size, boolean hasMore) throws Exception {
        OrderListResponse2 response = new ListDistributingRequest(page, size, OrderTesting.LAT, OrderTesting.LNG)
                .execute(OrderListResponse2.class);
        assertEquals(hasMore, response.getMessage().isHasMore());
        List<String> ids = new ArrayList<String>();
        for (OrderDistanceInfo info : response.getMessage().getList()) {
            ids.add(info.getContent().getOrderId());
        }
        return ids;
    }

    private List<String> mine(int page, int size, String statuses, boolean hasMore) throws Exception {
        OrderListResponse response = new OrderListRequest(page, size, statuses).execute(OrderListResponse.class);
        assertEquals(hasMore, response.getMessage().isHasMore());
        List<String> ids = new ArrayList<String>();
        for (OrderInfo info : response.getMessage().getList()) {
            ids.add(info.getOrderId());
        }
        return ids;
    }

    private List<String> ids(int... indexes) {
        List<String> ids = new ArrayList<String>();
        for (int i : indexes) {
            ids.add(orders.get(i).orderId);
        }
        return ids;
    }

    private int update(StandInOrders.Order order, int status) throws Exception {
        return new OrderUpdateRequest(order.orderId, status).execute(OrderDetailResponse2.class).getResultCode();
    }

    @Test
    public void nearbyOrdersComeNearestFirstAPageAtATime() throws Exception {
        // From People's Square: itself, Jing'an Temple, Xujiahui, then Pudong Airport.
        assertEquals(ids(0, 2, 1), nearby(1, 3, true));
        assertEquals(ids(3), nearby(2, 3, false));
    }

    @Test
    public void eachTabListsTheDriversOrdersInItsStatuses() throws Exception {
        int[] statuses = {2, 3, 4, 5, 7, 8, 6, 9};
        for (int i = 0; i < statuses.length; i++) {
            server.state().orders.add("Stop " + i, 31.3, 121.5, "Hongkou", 31.2640, 121.5050, 40, "13900139005");
        }
        orders = server.state().orders.all();
        for (int i = 0; i < statuses.length; i++) {
            OrderTesting.give(server, i, 1, statuses[i]);
        }
        OrderTesting.give(server, 8, 2, 3);
        assertEquals(ids(0), mine(1, 10, "2", false));
        assertEquals(ids(1, 2, 3, 4), mine(1, 10, "3,4,5,7", false));
        assertEquals(ids(1, 2), mine(1, 2, "3,4,5,7", true));
        assertEquals(ids(5, 6, 7), mine(1, 10, "8,6,9", false));
    }

    @Test
    public void onlyAFreeOrderCanBeRobbed() throws Exception {
        OrderTesting.give(server, 0, 2, StandInOrders.STATUS_ROBBED);
        assertEquals(StandInServer.FAILED, new RobOrderRequest(orders.get(0).orderId).execute(OrderDetailResponse2.class).getResultCode());
        assertFalse(nearby(1, 10, false).contains(orders.get(0).orderId));
        assertEquals(StandInServer.FAILED, new CancelRobOrderRequest(orders.get(0).orderId).execute(SimpleResponse.class).getResultCode());

        assertEquals(0, new RobOrderRequest(orders.get(1).orderId).execute(OrderDetailResponse2.class).getResultCode());
        assertEquals(StandInServer.FAILED, new RobOrderRequest(orders.get(1).orderId).execute(OrderDetailResponse2.class).getResultCode());
        server.state().vehicles.carOf(1).carType = 0;
        assertEquals(10025, new RobOrderRequest(orders.get(2).orderId).execute(OrderDetailResponse2.class).getResultCode());
    }

    @Test
    public void theDriverOnlyStartsDeliveringAChosenOrderAndThenMarksItArrived() throws Exception {
        StandInOrders.Order order = OrderTesting.give(server, 0, 1, StandInOrders.STATUS_ROBBED);
        assertEquals(StandInServer.FAILED, update(order, StandInOrders.STATUS_DELIVERING));
        assertTrue(server.state().orders.choose(order.orderId));
        assertEquals(StandInServer.FAILED, update(order, StandInOrders.STATUS_ARRIVED));
        assertEquals(0, update(order, StandInOrders.STATUS_DELIVERING));
        assertEquals(StandInServer.FAILED, update(order, StandInOrders.STATUS_DELIVERING));
        assertEquals(0, update(order, StandInOrders.STATUS_ARRIVED));
        assertEquals(StandInOrders.STATUS_ARRIVED, order.status);
        assertEquals(StandInServer.FAILED, update(OrderTesting.give(server, 1, 2, StandInOrders.STATUS_SELECTED), StandInOrders.STATUS_DELIVERING));
    }

    @Test
    public void positionsAreReportedOnlyWhileLoggedIn() throws Exception {
        Waiting.until(() -> server.state().driver(1).lat == OrderTesting.LAT);
        Thread.sleep(300);
        DradetorCityApp.getPrefs().clearSession();
        server.state().calls.clear();
        ShadowLooper.idleMainLooper(10, TimeUnit.MINUTES);
        OrderTesting.locate(31.1443, 121.8083);
        Thread.sleep(300);
        assertFalse(server.state().calls.contains("location/save"));
        assertEquals(31.1443, DradetorCityApp.getTaskRunner().getCurrentPoi().getLatitude(), 0);
    }
}
