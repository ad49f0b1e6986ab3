package com.dradetor.eunkecity4driver;

import com.dradetor.eunkecity4driver.api.ClientIdUpdateRequest;

import java.io.IOException;

/**
 * Sends the logout request and nothing more. No event is posted and the response is never read.
 */
class PushClientIdUploadTask implements Runnable {
    final DriverRepository controller;
    final String token;

    PushClientIdUploadTask(DriverRepository controller, String token) {
        this.controller = controller;
        this.token = token;
    }

    @Override
    public void run() {
        ClientIdUpdateRequest request = new ClientIdUpdateRequest(token);
        try {
            // An IOException is swallowed, so a failed logout is invisible to the caller.
            request.execute();
        } catch (IOException ignored) {
        }
    }
}
