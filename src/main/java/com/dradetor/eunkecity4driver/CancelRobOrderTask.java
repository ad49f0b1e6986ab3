/*
 * Sends a CancelRobOrderRequest for one order id and reports the outcome as a single
 * RobCancelEvent on the default EventBus. The OrderRepository passed in is used only to drop the
 * id from its pending orders once the server accepts the cancel.
 */
package com.dradetor.eunkecity4driver;

import com.dradetor.eunkecity4driver.api.ApiRequest;
import com.dradetor.eunkecity4driver.api.BaseResponse;
import com.dradetor.eunkecity4driver.api.CancelRobOrderRequest;
import com.dradetor.eunkecity4driver.api.SimpleResponse;
import com.dradetor.eunkecity4driver.event.RobCancelEvent;
import com.dradetor.eunkecity4driver.event.ResultCodeHelper;

import de.greenrobot.event.EventBus;

import java.io.IOException;

/**
 * 请求成功后将订单从待处理集合中移除
 */
class CancelRobOrderTask implements Runnable {

    /**
     * Repository whose removePendingOrder is called on the success path.
     */
    final OrderRepository owner;
    final String orderId;

    CancelRobOrderTask(OrderRepository owner, String orderId) {
        this.owner = owner;
        this.orderId = orderId;
    }

    @Override
    public void run() {
        ApiRequest apiRequest = new CancelRobOrderRequest(orderId);
        SimpleResponse result = null;
        try {
            result = apiRequest.execute(SimpleResponse.class);
            // All three checks must hold, so a reply with code SUCCESS but a null message goes
            // down the failure branch.
            if (result != null && result.getResultCode() == BaseResponse.SUCCESS && result.getMessage() != null) {
                RobCancelEvent event = new RobCancelEvent(true, BaseResponse.SUCCESS, orderId);
                // The id leaves the pending set before the event is posted, and only on success.
                // On failure it stays pending.
                owner.removePendingOrder(orderId);
                EventBus.getDefault().post(event);
            } else {
                // Failure events carry a null id instead of orderId.
                EventBus.getDefault().post(
                        new RobCancelEvent(false, ResultCodeHelper.resultCodeOf(result), null));
            }
        } catch (IOException e) {
            // This builds the same failure event as the else branch, from whatever result held
            // when the exception escaped.
            EventBus.getDefault().post(
                    new RobCancelEvent(false, ResultCodeHelper.resultCodeOf(result), null));
        }
    }
}
