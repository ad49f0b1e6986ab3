/*
 * Runs on a worker thread to request one page of orders near the driver's current position. It
 * turns each returned entry's content into an Order through the owning repository. The outcome is
 * posted on the default EventBus as an OrderListEvent. A success event carries the page number,
 * the has-more flag and the converted list. A non-success code, a missing message or an
 * IOException posts a failure event whose code comes from ResultCodeHelper.
 */
package com.dradetor.eunkecity4driver;

import com.dradetor.eunkecity4driver.api.ApiRequest;
import com.dradetor.eunkecity4driver.api.BaseResponse;
import com.dradetor.eunkecity4driver.api.ListDistributingRequest;
import com.dradetor.eunkecity4driver.api.OrderDistanceInfo;
import com.dradetor.eunkecity4driver.api.NearbyOrderListResponse;
import com.dradetor.eunkecity4driver.event.OrderListEvent;
import com.dradetor.eunkecity4driver.event.ResultCodeHelper;
import com.dradetor.eunkecity4driver.bean.Order;
import com.dradetor.eunkecity4driver.bean.Poi;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

/**
 * 获取附近订单列表
 */
class FetchNearbyOrdersTask implements Runnable {
    final OrderRepository owner;
    final int page;
    final int pageSize;

    FetchNearbyOrdersTask(OrderRepository owner, int page, int pageSize) {
        this.owner = owner;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public void run() {
        Poi poi = DradetorCityApp.getLocationProvider().getCurrentPoi();
        // Without a current Poi, both coordinates are sent as Double.MIN_VALUE, which is the
        // smallest positive double, not a negative sentinel.
        double lat = Double.MIN_VALUE, lng = Double.MIN_VALUE;
        if (poi != null) {
            lat = poi.getLatitude();
            lng = poi.getLongitude();
        }
        ApiRequest apiRequest = new ListDistributingRequest(page, pageSize, lat, lng);
        // Stays null if execute throws, so the catch block hands null to resultCodeOf.
        NearbyOrderListResponse result = null;
        try {
            result = apiRequest.execute(NearbyOrderListResponse.class);
            if (result != null && result.getResultCode() == BaseResponse.SUCCESS && result.getMessage() != null) {
                List<OrderDistanceInfo> list = result.getMessage().getList();
                List<Order> orders = new LinkedList<>();
                // A null or empty list still yields a success event, just with an empty order
                // list.
                if (list != null && list.size() > 0) {
                    for (OrderDistanceInfo info : list) {
                        // Null entries are skipped, so the order count can be smaller than the
                        // list size.
                        if (info != null) {
                            orders.add(owner.toOrder(info.getContent()));
                        }
                    }
                }
                OrderListEvent event = new OrderListEvent(true, BaseResponse.SUCCESS);
                // The has-more flag is copied from the response so subscribers can decide whether
                // to ask for page + 1.
                event.setMore(result.getMessage().isHasMore());
                event.setPage(page);
                event.setOrders(orders);
                EventBus.getDefault().post(event);
            } else {
                EventBus.getDefault().post(
                        new OrderListEvent(false, ResultCodeHelper.resultCodeOf(result)));
            }
        } catch (IOException e) {
            EventBus.getDefault().post(
                    new OrderListEvent(false, ResultCodeHelper.resultCodeOf(result)));
        }
    }
}
