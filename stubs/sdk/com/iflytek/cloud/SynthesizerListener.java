package com.iflytek.cloud;

/**
 * Stand-in for the iFlytek speech SDK's listener: told when speaking starts and ends.
 */
public interface SynthesizerListener {

    void onSpeakBegin();

    /**
     * Takes no SpeechError here, unlike iFlytek's onCompleted(SpeechError).
     */
    void onCompleted();
}
