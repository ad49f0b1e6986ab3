package com.dradetor.eunkecity4driver;

import com.dradetor.eunkecity4driver.api.OrderUpdateRequest;

class OrderStatusUpdateTask implements Runnable {
    final OrderRepository owner;
    final String taskSelectors;
    final int eventID;

    OrderStatusUpdateTask(OrderRepository owner, String taskSelectors, int eventID) {
        this.owner = owner;
        this.taskSelectors = taskSelectors;
        this.eventID = eventID;
    }

    @Override
    public void run() {
        OrderUpdateRequest reloadTask = new OrderUpdateRequest(taskSelectors, eventID);
        // The request is run by owner.postResult with the fixed argument 3.
        owner.postResult(reloadTask, 3);
    }
}
