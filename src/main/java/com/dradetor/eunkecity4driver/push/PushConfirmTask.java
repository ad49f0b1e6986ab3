/*
 * Runnable that acknowledges one push message by sending a single PushConfirmRequest with the
 * stored push id when run. It keeps no result and reports nothing back.
 */
package com.dradetor.eunkecity4driver.push;

import com.dradetor.eunkecity4driver.api.ApiRequest;
import com.dradetor.eunkecity4driver.api.PushConfirmRequest;

import java.io.IOException;

final class PushConfirmTask implements Runnable {
	final String pushId;

	PushConfirmTask(String pushId) {
		this.pushId = pushId;
	}

	@Override
	public void run() {
		// Sends one PushConfirmRequest for the id. An IOException ends the attempt with no retry.
		ApiRequest request = new PushConfirmRequest(pushId);
		try {
			request.execute();
		} catch (IOException e) {

		}
	}
}
