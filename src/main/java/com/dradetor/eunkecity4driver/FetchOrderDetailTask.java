/*
 * Fetches one order's detail by id on a worker thread and posts an OrderEvent on the default
 * EventBus. On success the event carries the Order built by the repository's toOrder; on failure
 * it carries a null order and a code from ResultCodeHelper.
 */
package com.dradetor.eunkecity4driver;

import com.dradetor.eunkecity4driver.api.ApiRequest;
import com.dradetor.eunkecity4driver.api.BaseResponse;
import com.dradetor.eunkecity4driver.api.OrderDetailRequest;
import com.dradetor.eunkecity4driver.api.OrderDetailResponse;
import com.dradetor.eunkecity4driver.event.OrderEvent;
import com.dradetor.eunkecity4driver.event.ResultCodeHelper;
import com.dradetor.eunkecity4driver.bean.Order;

import de.greenrobot.event.EventBus;

import java.io.IOException;

class FetchOrderDetailTask implements Runnable {
    final OrderRepository owner;
    final String orderId;

    FetchOrderDetailTask(OrderRepository owner, String orderId) {
        this.owner = owner;
        this.orderId = orderId;
    }

    @Override
    public void run() {
        ApiRequest apiRequest = new OrderDetailRequest(orderId);
        // Remains null when execute throws IOException, so the failure event's code is derived
        // from a null response.
        OrderDetailResponse result = null;
        try {
            result = apiRequest.execute(OrderDetailResponse.class);
            // All three checks must pass; a SUCCESS code with a null message still goes to the
            // failure branch.
            if (result != null && result.getResultCode() == BaseResponse.SUCCESS && result.getMessage() != null) {
                Order order = owner.toOrder(result.getMessage());
                EventBus.getDefault().post(new OrderEvent(true, BaseResponse.SUCCESS, order));
            } else {
                EventBus.getDefault().post(
                        new OrderEvent(false, ResultCodeHelper.resultCodeOf(result), null));
            }
        } catch (IOException e) {
            EventBus.getDefault().post(
                    new OrderEvent(false, ResultCodeHelper.resultCodeOf(result), null));
        }
    }
}
