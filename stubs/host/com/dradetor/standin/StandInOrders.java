package com.dradetor.standin;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the app's API server: its orders, which shippers add and drivers rob and deliver.
 * Starts with the orders of the data file stubs/data/orders.json (relative to the project root).
 */
public final class StandInOrders {

    public static final String DATA_PATH = "stubs/data/orders.json";

    public static final int STATUS_DISPATCHING = 1;
    public static final int STATUS_ROBBED = 2;
    public static final int STATUS_SELECTED = 3;
    public static final int STATUS_DELIVERING = 4;
    public static final int STATUS_ARRIVED = 5;

    /** Ids are unique in the JVM, so the app's cached order ids never meet a later server's. */
    private static final AtomicLong NEXT_ID = new AtomicLong(160001);

    /** The shipper as the app reads it (bean.Shipper). */
    public static final class Shipper {
        public String mobile;
    }

    /** An order in the JSON shape of api.OrderInfo. */
    public static final class Order {
        public String orderId;
        public int serviceType;
        public String startLocation;
        public double startLng;
        public double startLat;
        public String endLocation;
        public double endLng;
        public double endLat;
        public String passby1;
        public String passby2;
        public int personCount;
        public long expectPickupTime;
        public int status;
        public long createTime;
        public long updateTime;
        public float price;
        public int expectCarType;
        public String cityCode;
        public Shipper shipperBaseInfo;
        /** The driver who robbed it, 0 while it is free; not sent. */
        public transient int driverId;
    }

    private final List<Order> orders = new ArrayList<Order>();

    public StandInOrders() {
        File file = new File(System.getProperty("user.dir"), DATA_PATH);
        try {
            Reader in = new InputStreamReader(new FileInputStream(file), Wire.UTF8);
            try {
                List<Order> start = new Gson().fromJson(in, new TypeToken<List<Order>>() {}.getType());
                for (Order order : start) {
                    add(order);
                }
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException("stand-in orders from " + file + ": " + e, e);
        }
    }

    /** Publishes an order as a shipper would: a new id, dispatching, pickup in an hour. */
    public synchronized Order add(Order order) {
        long now = System.currentTimeMillis();
        order.orderId = String.valueOf(NEXT_ID.getAndIncrement());
        order.status = STATUS_DISPATCHING;
        order.driverId = 0;
        order.createTime = now;
        order.updateTime = now;
        order.expectPickupTime = now + 60 * 60 * 1000L;
        orders.add(order);
        return order;
    }

    /** Publishes an order from start to end as a shipper would. */
    public Order add(String start, double startLat, double startLng, String end, double endLat, double endLng,
                     float price, String shipperMobile) {
        Order order = new Order();
        order.startLocation = start;
        order.startLat = startLat;
        order.startLng = startLng;
        order.endLocation = end;
        order.endLat = endLat;
        order.endLng = endLng;
        order.price = price;
        order.shipperBaseInfo = new Shipper();
        order.shipperBaseInfo.mobile = shipperMobile;
        return add(order);
    }

    /** The shipper chooses the driver who robbed the order. Returns false unless it was robbed. */
    public synchronized boolean choose(String orderId) {
        Order order = get(orderId);
        if (order == null || order.status != STATUS_ROBBED) {
            return false;
        }
        setStatus(order, STATUS_SELECTED);
        return true;
    }

    public synchronized Order get(String orderId) {
        for (Order order : orders) {
            if (order.orderId.equals(orderId)) {
                return order;
            }
        }
        return null;
    }

    /** A copy of the list, in the order the orders were added. */
    public synchronized List<Order> all() {
        return new ArrayList<Order>(orders);
    }

    synchronized void setStatus(Order order, int status) {
        order.status = status;
        order.updateTime = System.currentTimeMillis();
    }
}
