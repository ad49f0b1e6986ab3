/*
 * Builds an OrderUpdateRequest for orderId and the new status, and leaves both sending it and
 * reporting the result to OrderRepository.postResult.
 */
package com.dradetor.eunkecity4driver;

import com.dradetor.eunkecity4driver.api.OrderUpdateRequest;

class OrderStatusUpdateTask implements Runnable {
    final OrderRepository owner;
    final String orderId;
    final int status;

    OrderStatusUpdateTask(OrderRepository owner, String orderId, int status) {
        this.owner = owner;
        this.orderId = orderId;
        this.status = status;
    }

    @Override
    public void run() {
        OrderUpdateRequest request = new OrderUpdateRequest(orderId, status);
        // The request is run by owner.postResult with the fixed argument 3.
        owner.postResult(request, 3);
    }
}
