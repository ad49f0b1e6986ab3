/*
 * Text-to-speech contract for spoken prompts. setCallback connects start and end notices through
 * SpeechCallback.
 */
package com.dradetor.eunkecity4driver.speech;

/**
 *
 * 语音播报接口
 *
 */
public interface Speaker {

	void speak(String text);

	boolean isSpeaking();
	void stop();

	/**
	 * After destroy a new presenter instance is needed to speak again.
	 */
	void destroy();

	void configure();

	void setCallback(SpeechCallback callback);
}
