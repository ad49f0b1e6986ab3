/*
 * Told when spoken output begins and when it finishes.
 */
package com.dradetor.eunkecity4driver.speech;

public interface SpeechCallback {
	void onSpeechStart();

	void onSpeechEnd();
}
