package com.dradetor.eunkecity4driver.event;

/**
 * 带信息的事件
 */
public class MessageEvent {
    /**
     * Outcome of a request: success flag, interface result code and an accompanying message.
     */
    private boolean successful;
    private int resultCode;
    private String message;

    public MessageEvent(boolean successful, int resultCode, String message) {
        this.successful = successful;
        this.resultCode = resultCode;
        this.message = message;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public String getMessage() {
        return message;
    }
}
