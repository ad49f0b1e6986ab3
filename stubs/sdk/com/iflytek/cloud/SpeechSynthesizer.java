package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the iFlytek speech synthesizer, which no registry here serves: it speaks without
 * sound. startSpeaking reports the start at once and the end on the main looper after
 * SPEAKING_MILLIS, about as long as a voice takes to read a new order.
 */
public class SpeechSynthesizer {
    static final long SPEAKING_MILLIS = 5000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SynthesizerListener listener;

    public static SpeechSynthesizer createSynthesizer(Context context, Object initListener) {
        return new SpeechSynthesizer();
    }

    /**
     * Voice, speed and volume have no effect without sound.
     */
    public boolean setParameter(String key, String value) {
        return true;
    }

    public void startSpeaking(String text, final SynthesizerListener listener) {
        this.listener = listener;
        listener.onSpeakBegin();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (SpeechSynthesizer.this.listener == listener) {
                    stopSpeaking();
                }
            }
        }, SPEAKING_MILLIS);
    }

    public boolean isSpeaking() {
        return listener != null;
    }

    public void stopSpeaking() {
        SynthesizerListener speaking = listener;
        listener = null;
        if (speaking != null) {
            speaking.onCompleted();
        }
    }

    public void destroy() {
        listener = null;
    }
}
