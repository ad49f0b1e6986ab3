package com.dradetor.eunkecity4driver.speech;

public interface OrderSessionCallback {
	void onSpeechStart();

	void onSpeechEnd();
}
