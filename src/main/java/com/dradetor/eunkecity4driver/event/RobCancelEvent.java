/*
 * Immutable outcome of cancelling a rob, set once in the constructor. Readers get the success flag
 * and the order id, but resultCode has no getter.
 */
package com.dradetor.eunkecity4driver.event;

/**
 * 取消抢单的结果
 */
public class RobCancelEvent {
    /**
     * Outcome of a request: success flag, interface result code and the id of the order whose rob was cancelled.
     */
    private boolean successful;
    private int resultCode;
    private String orderId;

    public RobCancelEvent(boolean successful, int resultCode, String orderId) {
        this.successful = successful;
        this.resultCode = resultCode;
        this.orderId = orderId;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public String getOrderId() {
        return orderId;
    }
}
