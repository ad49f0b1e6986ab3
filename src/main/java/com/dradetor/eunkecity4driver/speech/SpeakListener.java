/*
 * Adapts the synthesizer's listener to SpeechCallback. It reads presenter.callback at each event
 * instead of storing it, so a callback set or cleared later is honoured, and with a null callback
 * both events do nothing.
 */
package com.dradetor.eunkecity4driver.speech;

import com.iflytek.cloud.SynthesizerListener;

/**
 * Forwards the synthesizer's start and end to the presenter's callback, when one is set.
 */
class SpeakListener implements SynthesizerListener {
    final SpeechPresenter presenter;

    SpeakListener(SpeechPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSpeakBegin() {
        if (presenter.callback != null) {
            presenter.callback.onSpeechStart();
        }
    }

    @Override
    public void onCompleted() {
        if (presenter.callback != null) {
            presenter.callback.onSpeechEnd();
        }
    }
}
