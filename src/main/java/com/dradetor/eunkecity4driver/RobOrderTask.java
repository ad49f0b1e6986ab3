/*
 * Sends a RobOrderRequest for orderId and reads the reply as an OrderInfoResponse. An accepted
 * reply, meaning non-null with code BaseResponse.SUCCESS and a message, is turned into an Order by
 * OrderRepository.toOrder and posted in a successful OrderResultEvent. Any other reply posts an
 * unsuccessful event with a null order and a code from ResultCodeHelper.
 */
package com.dradetor.eunkecity4driver;

import com.dradetor.eunkecity4driver.api.ApiRequest;
import com.dradetor.eunkecity4driver.api.BaseResponse;
import com.dradetor.eunkecity4driver.api.OrderInfoResponse;
import com.dradetor.eunkecity4driver.api.RobOrderRequest;
import com.dradetor.eunkecity4driver.event.OrderResultEvent;
import com.dradetor.eunkecity4driver.event.ResultCodeHelper;
import com.dradetor.eunkecity4driver.bean.Order;

import de.greenrobot.event.EventBus;

import java.io.IOException;

/**
 * 根据订单ID查询订单信息
 */
class RobOrderTask implements Runnable {

    final OrderRepository owner;
    final String orderId;

    RobOrderTask(OrderRepository owner, String orderId) {
        this.owner = owner;
        this.orderId = orderId;
    }

    @Override
    public void run() {
        // Fetches a single order through RobOrderRequest. Every outcome posts exactly one
        // OrderResultEvent.
        ApiRequest apiRequest = new RobOrderRequest(orderId);
        OrderInfoResponse result = null;
        try {
            result = apiRequest.execute(OrderInfoResponse.class);
            if (result != null && result.getResultCode() == BaseResponse.SUCCESS && result.getMessage() != null) {
                // Only IOException is caught below, so an unchecked exception from toOrder ends
                // run with no event.
                Order order = owner.toOrder(result.getMessage());
                OrderResultEvent event = new OrderResultEvent(true, BaseResponse.SUCCESS, order);
                EventBus.getDefault().post(event);
            } else {
                // A code SUCCESS reply with a null message also lands here and is reported as a
                // failure.
                EventBus.getDefault().post(
                        new OrderResultEvent(false, ResultCodeHelper.resultCodeOf(result), null));
            }
        } catch (IOException e) {
            // result is null here if execute threw, so resultCodeOf receives null.
            EventBus.getDefault().post(
                    new OrderResultEvent(false, ResultCodeHelper.resultCodeOf(result), null));
        }
    }
}
