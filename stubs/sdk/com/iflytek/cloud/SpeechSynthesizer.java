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

    /**
     * The initListener argument is never called back here, unlike iFlytek's createSynthesizer,
     * which reports the engine's set-up to its InitListener.
     */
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
                    SpeechSynthesizer.this.listener = null;
                    listener.onCompleted();
                }
            }
        }, SPEAKING_MILLIS);
    }

    public boolean isSpeaking() {
        return listener != null;
    }

    /**
     * Ends the reading without reporting its end: onCompleted is only for a reading that ends
     * by itself.
     */
    public void stopSpeaking() {
        listener = null;
    }

    public void destroy() {
        listener = null;
    }
}
