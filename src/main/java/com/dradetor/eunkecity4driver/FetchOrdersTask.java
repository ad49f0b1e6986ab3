/*
 * Requests one page of orders filtered by a status string and converts each entry with the
 * repository's toOrder. The result is posted on the default EventBus as an OrderPageEvent. Success
 * carries the status, page, has-more flag and order list. A non-success code, a missing message or
 * an IOException posts a failure event with a code from ResultCodeHelper.
 */
package com.dradetor.eunkecity4driver;

import com.dradetor.eunkecity4driver.api.ApiRequest;
import com.dradetor.eunkecity4driver.api.BaseResponse;
import com.dradetor.eunkecity4driver.api.OrderInfo;
import com.dradetor.eunkecity4driver.api.OrderListRequest;
import com.dradetor.eunkecity4driver.api.OrderListResponse;
import com.dradetor.eunkecity4driver.event.OrderPageEvent;
import com.dradetor.eunkecity4driver.event.ResultCodeHelper;
import com.dradetor.eunkecity4driver.bean.Order;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

/**
 * 根据条件获取订单列表
 */
class FetchOrdersTask implements Runnable {
    final OrderRepository owner;
    final int page;
    final int pageSize;
    final String status;

    FetchOrdersTask(OrderRepository owner, int page, int pageSize, String status) {
        this.owner = owner;
        this.page = page;
        this.pageSize = pageSize;
        this.status = status;
    }

    @Override
    public void run() {
        DradetorCityApp.getLocationProvider().getCurrentPoi();
        ApiRequest apiRequest = new OrderListRequest(page, pageSize, status);
        // Left null when execute throws, so resultCodeOf in the catch receives null.
        OrderListResponse result = null;
        try {
            result = apiRequest.execute(OrderListResponse.class);
            // A SUCCESS code alone is not enough; the message must also be present, or the failure
            // event is posted.
            if (result != null && result.getResultCode() == BaseResponse.SUCCESS && result.getMessage() != null) {
                List<OrderInfo> list = result.getMessage().getList();
                List<Order> orders = new LinkedList<>();
                // A null or empty list still produces a success event whose order list is empty.
                if (list != null && list.size() > 0) {
                    for (OrderInfo info : list) {
                        orders.add(owner.toOrder(info));
                    }
                }
                OrderPageEvent event = new OrderPageEvent(true, BaseResponse.SUCCESS);
                // The status is echoed back so subscribers can match this page to the
                // query that produced it.
                event.setStatus(status);
                // Has-more and page come from the response and the task's own field, letting
                // subscribers chain the next page request.
                event.setMore(result.getMessage().isHasMore());
                event.setPage(page);
                event.setOrders(orders);
                EventBus.getDefault().post(event);
            } else {
                EventBus.getDefault().post(
                        new OrderPageEvent(false, ResultCodeHelper.resultCodeOf(result)));
            }
        } catch (IOException e) {
            EventBus.getDefault().post(
                    new OrderPageEvent(false, ResultCodeHelper.resultCodeOf(result)));
        }
    }
}
