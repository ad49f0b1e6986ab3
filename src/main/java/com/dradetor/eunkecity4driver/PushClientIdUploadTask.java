/*
 * Sends clientId to the server through ClientIdUpdateRequest, using the execute overload that
 * takes no response type.
 */
package com.dradetor.eunkecity4driver;

import com.dradetor.eunkecity4driver.api.ClientIdUpdateRequest;

import java.io.IOException;

/**
 * Sends the push client id and nothing more. No event is posted and the response is never read.
 */
class PushClientIdUploadTask implements Runnable {
    final DriverRepository controller;
    /**
     * Handed unchanged to the request; this task makes no null or empty check.
     */
    final String clientId;

    PushClientIdUploadTask(DriverRepository controller, String clientId) {
        this.controller = controller;
        this.clientId = clientId;
    }

    @Override
    public void run() {
        ClientIdUpdateRequest request = new ClientIdUpdateRequest(clientId);
        try {
            // An IOException is swallowed, so a failed upload is invisible to the caller.
            request.execute();
        } catch (IOException ignored) {
        }
    }
}
