/*
 * Requests the details of orderId with OrderDetailRequest and converts an accepted reply into an
 * Order through OrderRepository.toOrder. The resulting NewOrderEvent also carries readContent, the
 * text given to the constructor, so a subscriber gets the fetched order and that text together.
 * Any rejected reply or IOException posts an unsuccessful event with no order.
 */
package com.dradetor.eunkecity4driver;

import com.dradetor.eunkecity4driver.api.ApiRequest;
import com.dradetor.eunkecity4driver.api.BaseResponse;
import com.dradetor.eunkecity4driver.api.OrderDetailRequest;
import com.dradetor.eunkecity4driver.api.OrderDetailResponse;
import com.dradetor.eunkecity4driver.event.NewOrderEvent;
import com.dradetor.eunkecity4driver.event.ResultCodeHelper;

import de.greenrobot.event.EventBus;

import java.io.IOException;

/**
 * Fetches an order by orderId and posts exactly one NewOrderEvent, whether the request succeeds or
 * fails.
 */
class NewOrderFetchTask implements Runnable {
    final OrderRepository owner;
    final String orderId;
    /**
     * Not sent to the server; copied onto the success event unchanged.
     */
    final String readContent;

    NewOrderFetchTask(OrderRepository owner, String orderId, String content) {
        this.owner = owner;
        this.orderId = orderId;
        this.readContent = content;
    }

    @Override
    public void run() {
        ApiRequest request = new OrderDetailRequest(orderId);
        OrderDetailResponse response = null;
        try {
            response = request.execute(OrderDetailResponse.class);
            if (response != null && response.getResultCode() == BaseResponse.SUCCESS && response.getMessage() != null) {
                // Success needs result code 0 and a message. Only a successful event carries
                // readContent.
                NewOrderEvent event = new NewOrderEvent(true, BaseResponse.SUCCESS, owner.toOrder(response.getMessage()));
                event.setReadContent(readContent);
                EventBus.getDefault().post(event);
            } else {
                // Reached for a null reply, a code other than SUCCESS, or a null message;
                // resultCodeOf receives the reply as it is, possibly null.
                EventBus.getDefault().post(new NewOrderEvent(false, ResultCodeHelper.resultCodeOf(response), null));
            }
        } catch (IOException e) {
            // response is still null here when execute threw, so the code comes from
            // resultCodeOf(null).
            EventBus.getDefault().post(new NewOrderEvent(false, ResultCodeHelper.resultCodeOf(response), null));
        }
    }
}
