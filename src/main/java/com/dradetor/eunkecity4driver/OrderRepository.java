/*
 * Process-wide singleton that gathers the driver-side order operations. Each public load, rob,
 * cancel, detail, new-order, update and sync method wraps its arguments in a Runnable task and
 * submits it to an executor. The shown tasks report back by posting events on the EventBus. Tasks
 * call back into toOrder to turn server OrderInfo into Order beans, and postResult runs an update
 * request and publishes an OrderChangedEvent. The class also keeps two pieces of synchronized
 * in-memory state: a set of pending order ids and a last-in-first-out stack of OrderWrapper
 * entries.
 */
package com.dradetor.eunkecity4driver;

import android.content.Context;
import android.text.TextUtils;

import com.dradetor.eunkecity4driver.api.ApiRequest;
import com.dradetor.eunkecity4driver.api.BaseResponse;
import com.dradetor.eunkecity4driver.api.OrderUpdateResponse;
import com.dradetor.eunkecity4driver.api.OrderInfo;
import com.dradetor.eunkecity4driver.event.OrderChangedEvent;
import com.dradetor.eunkecity4driver.event.ResultCodeHelper;
import com.dradetor.eunkecity4driver.bean.Order;
import com.dradetor.eunkecity4driver.bean.OrderWrapper;
import com.dradetor.eunkecity4driver.bean.Poi;
import com.dradetor.eunkecity4driver.bean.Route;
import com.dradetor.eunkecitylib.TaskExecutor;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * 订单信息处理
 */
public class OrderRepository {

    /**
     * A zero-length array that serves only as the monitor for the lazy creation in getInstance.
     */
    private static final byte[] LOCK = new byte[0];
    /**
     * Must be volatile so the unsynchronized first check in getInstance never sees a partly
     * constructed repository.
     */
    private static volatile OrderRepository instance = null;
    private TaskExecutor executor;
    /**
     * Used by toOrder to resolve the extra-service labels from string resources.
     */
    Context context;
    /**
     * A TreeSet keeps the ids sorted and ignores duplicates; every access goes through methods
     * synchronized on this instance.
     */
    private Set<String> pendingOrderIds = new TreeSet<>();
    /**
     * 订单操作栈(后进先出)
     */
    private List<OrderWrapper> taskStack = new LinkedList<>();

    private OrderRepository(Context context) {
        this.context = context;
        executor = DradetorCityApp.getTaskExecutor();
    }

    /**
     * Only the first call's context is kept; later calls return the existing instance whatever
     * context they pass. The second null check inside the lock stops two racing threads from both
     * constructing.
     */
    public static OrderRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new OrderRepository(context);
                }
            }
        }
        return instance;
    }

    public void loadNearbyOrders(int page, int pageSize) {
        // The listing and rob calls run on TaskExecutor.getInstance(), while the cancel, detail,
        // new-order and update calls use the executor field.
        TaskExecutor.getInstance().execute(new FetchNearbyOrdersTask(this, page, pageSize));
    }

    public void loadOrders(int page, int pageSize, String status) {
        TaskExecutor.getInstance().execute(new FetchOrdersTask(this, page, pageSize, status));
    }

    public void robOrder(String orderId) {
        TaskExecutor.getInstance().execute(new RobOrderTask(this, orderId));
    }

    public void cancelRobOrder(String orderId) {
        executor.execute(new CancelRobOrderTask(this, orderId));
    }

    public void fetchOrderDetail(String orderId) {
        executor.execute(new FetchOrderDetailTask(this, orderId));
    }

    public void loadNewOrder(String orderId, String readContent) {
        executor.execute(new NewOrderFetchTask(this, orderId, readContent));
    }

    public void updateOrderStatus(String orderId, int status) {
        executor.execute(new OrderStatusUpdateTask(this, orderId, status));
    }

    /**
     * Runs the request synchronously on the calling thread. It posts an OrderChangedEvent tagged
     * with the given flag so subscribers can tell which operation finished. Success needs a
     * SUCCESS code and a non-null message. Any other response, or an IOException, posts a failure
     * event with a null order.
     */
    void postResult(ApiRequest request, int flag) {
        OrderUpdateResponse result = null;
        try {
            result = request.execute(OrderUpdateResponse.class);
            if (result != null && result.getResultCode() == BaseResponse.SUCCESS && result.getMessage() != null) {
                Order order = toOrder(result.getMessage());
                OrderChangedEvent event = new OrderChangedEvent(true, ResultCodeHelper.resultCodeOf(result), order, flag);
                EventBus.getDefault().post(event);
            } else {
                EventBus.getDefault().post(
                        new OrderChangedEvent(false, ResultCodeHelper.resultCodeOf(result), null, flag));
            }
        } catch (IOException e) {
            EventBus.getDefault().post(
                    new OrderChangedEvent(false, ResultCodeHelper.resultCodeOf(result), null, flag));
        }
    }

    // 转换订单信息
    Order toOrder(OrderInfo orderInfo) {
        // orderInfo is dereferenced without a check, so callers must pass a non-null entry.
        String orderId = orderInfo.getOrderId();
        // Start and end points carry the order's location text and coordinates; the remaining
        // string arguments are left empty.
        Poi start = new Poi("", orderInfo.getStartLocation(), "", orderInfo.getStartLat(),
                orderInfo.getStartLng(), "");
        Poi end = new Poi("", orderInfo.getEndLocation(), "", orderInfo.getEndLat(),
                orderInfo.getEndLng(), "");
        ArrayList<Poi> wayPoints = new ArrayList<>();
        // Up to three pass-by waypoints are added in order 1, 2, 3, each only when its text is
        // non-empty, and all with coordinates 0, 0.
        if (!TextUtils.isEmpty(orderInfo.getPassby1()))
            wayPoints.add(new Poi("", orderInfo.getPassby1(), "", 0, 0, ""));
        if (!TextUtils.isEmpty(orderInfo.getPassby2()))
            wayPoints.add(new Poi("", orderInfo.getPassby2(), "", 0, 0, ""));
        if (!TextUtils.isEmpty(orderInfo.getPassby3()))
            wayPoints.add(new Poi("", orderInfo.getPassby3(), "", 0, 0, ""));
        Route route = new Route(start, end, wayPoints);
        Order order = new Order(orderId, route, start, end, orderInfo.getStatus());
        order.setPersonCount(orderInfo.getPersonCount());
        order.setExpectPickupTime(orderInfo.getExpectPickupTime());
        order.setStatus(orderInfo.getStatus());
        order.setPayChannel(orderInfo.getPayChannel());
        order.setCreateTime(orderInfo.getCreateTime());
        order.setUpdateTime(orderInfo.getUpdateTime());
        order.setExpectCarType(orderInfo.getExpectCarType());
        order.setShipper(orderInfo.getShipperBaseInfo());
        order.setPrice(orderInfo.getPrice());
        order.setDealPrice(orderInfo.getDealPrice());
        // serviceType is a bit mask, and only bits 2, 5 and 6 map to labels. For example, 36 (4 +
        // 32) sets bits 2 and 5, giving the furniture and air-conditioner labels. A value of 0
        // leaves extra services unset, while other nonzero bits alone set an empty list.
        if (orderInfo.getServiceType() != 0) {
            List<String> extraServices = new LinkedList<>();
            if ((orderInfo.getServiceType() & 1 << 2) > 0) {
                extraServices.add(context.getString(R.string.driver_service_furniture));
            }
            if ((orderInfo.getServiceType() & 1 << 5) > 0) {
                extraServices.add(context.getString(R.string.driver_service_air_conditioner));
            }
            if ((orderInfo.getServiceType() & 1 << 6) > 0) {
                extraServices.add(context.getString(R.string.driver_service_bulky_goods));
            }
            order.setExtraServices(extraServices);
        }
        return order;
    }

    /**
     * A null or empty id is never reported as pending.
     */
    public synchronized boolean hasPendingOrder(String orderId) {
        return !TextUtils.isEmpty(orderId) && pendingOrderIds.contains(orderId);
    }

    /**
     * Null or empty ids are ignored, and adding an id already present has no effect.
     */
    public synchronized void addPendingOrder(String orderId) {
        if (!TextUtils.isEmpty(orderId)) {
            pendingOrderIds.add(orderId);
        }
    }

    public synchronized void removePendingOrder(String orderId) {
        if (!TextUtils.isEmpty(orderId)) {
            pendingOrderIds.remove(orderId);
        }
    }

    public void syncBanks() {
        executor.execute(new SyncBanksTask(this));
    }

    // 压栈
    public synchronized void pushTask(OrderWrapper order) {
        taskStack.add(order);
    }

    /**
     * Returns the most recently pushed entry and removes it, or null when the stack is empty.
     */
    public synchronized OrderWrapper popTask() {
        if (taskStack.size() > 0) {
            return taskStack.remove(taskStack.size() - 1);
        }
        return null;
    }
}
