package com.dradetor.standin;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the app's API server: the push side. It keeps each driver's push client id
 * (user/updateClientId), makes the payload that the push service would deliver for an order a
 * shipper added, and takes the app's acknowledgement of a payload (push/confirm).
 */
public final class PushEndpoints {
    /** PushMessageReceiver's type of a new order. */
    public static final int TYPE_NEW_ORDER = 2000;

    /** The push state: the client ids and the payloads sent. */
    public static final class State {
        /** Driver id to the push client id it reported. */
        public final Map<Integer, String> clientIds = new ConcurrentHashMap<Integer, String>();
        /** Push id to whether the app confirmed it. */
        public final Map<String, Boolean> confirmed = new ConcurrentHashMap<String, Boolean>();
        private final AtomicLong nextId = new AtomicLong(1);

        /** The JSON payload of a new-order push for the order (the fields of push.PushPayload). */
        public String newOrder(StandInOrders.Order order) {
            String pushId = "push-" + nextId.getAndIncrement();
            confirmed.put(pushId, false);
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("pushId", pushId);
            m.put("type", TYPE_NEW_ORDER);
            m.put("title", "New order");
            m.put("content", order.startLocation + " to " + order.endLocation);
            m.put("orderId", order.orderId);
            m.put("textToRead", "New order from " + order.startLocation + " to " + order.endLocation);
            return new Gson().toJson(m);
        }
    }

    private PushEndpoints() {
    }

    static void register(StandInServer server) {
        final State push = server.state().push;

        server.register("user/updateClientId", new Handler() {
            @Override
            public Object handle(Map<String, String> fields, StandInState.Driver driver) {
                String clientId = fields.get("clientId");
                if (clientId == null || clientId.isEmpty()) {
                    return StandInServer.error(StandInServer.FAILED, "no client id");
                }
                push.clientIds.put(driver.id, clientId);
                return null;
            }
        });
        server.register("push/confirm", new Handler() {
            @Override
            public Object handle(Map<String, String> fields, StandInState.Driver driver) {
                String pushId = fields.get("pushId");
                if (pushId == null || !push.confirmed.containsKey(pushId)) {
                    return StandInServer.error(StandInServer.FAILED, "no such push: " + pushId);
                }
                push.confirmed.put(pushId, true);
                return null;
            }
        });
    }
}
