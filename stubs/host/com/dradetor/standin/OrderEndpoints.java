package com.dradetor.standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's API server: the order endpoints (nearby orders, my orders, rob, cancel,
 * detail, status update) and location/save, answering from StandInState.orders and its drivers.
 */
final class OrderEndpoints {
    /** driver/robOrder's refusal while the driver has no vehicle. */
    static final int NO_VEHICLE = 10025;

    /** The status changes a driver may make: from, to. */
    private static final int[][] DRIVER_CHANGES = {
            {StandInOrders.STATUS_SELECTED, StandInOrders.STATUS_DELIVERING},
            {StandInOrders.STATUS_DELIVERING, StandInOrders.STATUS_ARRIVED}};

    private OrderEndpoints() {
    }

    static void register(StandInServer server) {
        final StandInState state = server.state();
        final StandInOrders orders = state.orders;

        server.register("order/listDistributing", new Handler() {
            @Override
            public Object handle(Map<String, String> fields, StandInState.Driver driver) {
                final double lat = Double.parseDouble(fields.get("lat"));
                final double lng = Double.parseDouble(fields.get("lng"));
                List<StandInOrders.Order> free = new ArrayList<StandInOrders.Order>();
                for (StandInOrders.Order order : orders.all()) {
                    if (order.status == StandInOrders.STATUS_DISPATCHING) {
                        free.add(order);
                    }
                }
                Collections.sort(free, new Comparator<StandInOrders.Order>() {
                    @Override
                    public int compare(StandInOrders.Order a, StandInOrders.Order b) {
                        return Double.compare(metres(lat, lng, a), metres(lat, lng, b));
                    }
                });
                List<Object> list = new ArrayList<Object>();
                for (StandInOrders.Order order : page(free, fields)) {
                    Map<String, Object> distance = new LinkedHashMap<String, Object>();
                    distance.put("distance", metres(lat, lng, order));
                    Map<String, Object> item = new LinkedHashMap<String, Object>();
                    item.put("content", order);
                    item.put("distance", distance);
                    list.add(item);
                }
                return pageReply(list, free.size(), fields);
            }
        });
        server.register("order/list", new Handler() {
            @Override
            public Object handle(Map<String, String> fields, StandInState.Driver driver) {
                Set<String> statuses = new HashSet<String>(Arrays.asList(fields.get("status").split(",")));
                List<StandInOrders.Order> mine = new ArrayList<StandInOrders.Order>();
                for (StandInOrders.Order order : orders.all()) {
                    if (order.driverId == driver.id && statuses.contains(String.valueOf(order.status))) {
                        mine.add(order);
                    }
                }
                return pageReply(new ArrayList<Object>(page(mine, fields)), mine.size(), fields);
            }
        });
        server.register("driver/robOrder", new Handler() {
            @Override
            public Object handle(Map<String, String> fields, StandInState.Driver driver) {
                synchronized (orders) {
                    StandInOrders.Order order = orders.get(fields.get("orderId"));
                    VehicleState.Car car = state.vehicles.car(driver.id);
                    if (car == null || car.carType == 0) {
                        return StandInServer.error(NO_VEHICLE, "the driver has no vehicle");
                    }
                    if (order == null || order.status != StandInOrders.STATUS_DISPATCHING) {
                        return StandInServer.error(StandInServer.FAILED, "not a free order: " + fields.get("orderId"));
                    }
                    order.driverId = driver.id;
                    orders.setStatus(order, StandInOrders.STATUS_ROBBED);
                    return order;
                }
            }
        });
        server.register("order/cancelRobOrder", new Handler() {
            @Override
            public Object handle(Map<String, String> fields, StandInState.Driver driver) {
                synchronized (orders) {
                    StandInOrders.Order order = orders.get(fields.get("orderId"));
                    if (order == null || order.driverId != driver.id || order.status != StandInOrders.STATUS_ROBBED) {
                        return StandInServer.error(StandInServer.FAILED, "no robbed order of this driver: " + fields.get("orderId"));
                    }
                    order.driverId = 0;
                    orders.setStatus(order, StandInOrders.STATUS_DISPATCHING);
                    return order.orderId;
                }
            }
        });
        server.register("order/getDetail", new Handler() {
            @Override
            public Object handle(Map<String, String> fields, StandInState.Driver driver) {
                StandInOrders.Order order = orders.get(fields.get("orderId"));
                if (order == null || (order.driverId != 0 && order.driverId != driver.id)) {
                    return StandInServer.error(StandInServer.FAILED, "no such order: " + fields.get("orderId"));
                }
                return order;
            }
        });
        server.register("order/update", new Handler() {
            @Override
            public Object handle(Map<String, String> fields, StandInState.Driver driver) {
                synchronized (orders) {
                    StandInOrders.Order order = orders.get(fields.get("orderId"));
                    int status = Integer.parseInt(fields.get("status"));
                    if (order == null || order.driverId != driver.id) {
                        return StandInServer.error(StandInServer.FAILED, "no order of this driver: " + fields.get("orderId"));
                    }
                    for (int[] change : DRIVER_CHANGES) {
                        if (order.status == change[0] && status == change[1]) {
                            orders.setStatus(order, status);
                            if (status == StandInOrders.STATUS_ARRIVED) {
                                // The delivered order's price is the driver's income (pay/listIncome).
                                state.wallets.addIncome(driver.id, order.orderId, Math.round(order.price * 100));
                            }
                            return order;
                        }
                    }
                    return StandInServer.error(StandInServer.FAILED, "status " + order.status + " cannot become " + status);
                }
            }
        });
        server.register("location/save", new Handler() {
            @Override
            public Object handle(Map<String, String> fields, StandInState.Driver driver) {
                synchronized (state) {
                    driver.lat = Double.parseDouble(fields.get("lat"));
                    driver.lng = Double.parseDouble(fields.get("lng"));
                }
                return null;
            }
        });
    }

    /** The page asked for by the fields "page" (from 1) and "size". */
    private static <T> List<T> page(List<T> all, Map<String, String> fields) {
        int page = Integer.parseInt(fields.get("page"));
        int size = Integer.parseInt(fields.get("size"));
        int from = Math.min(all.size(), Math.max(0, (page - 1) * size));
        return all.subList(from, Math.min(all.size(), from + size));
    }

    /** {"hasMore": bool, "list": [...]}: more when orders follow the asked page. */
    private static Map<String, Object> pageReply(List<Object> list, int total, Map<String, String> fields) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("hasMore", Integer.parseInt(fields.get("page")) * Integer.parseInt(fields.get("size")) < total);
        m.put("list", list);
        return m;
    }

    /** Great-circle distance in metres from (lat, lng) to the order's start. */
    static double metres(double lat, double lng, StandInOrders.Order order) {
        double p1 = Math.toRadians(lat), p2 = Math.toRadians(order.startLat);
        double dp = p2 - p1, dl = Math.toRadians(order.startLng - lng);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(a)));
    }
}
