package com.dradetor.eunkecity4driver.dialog;

import com.dradetor.eunkecity4driver.speech.SpeechCallback;

class NewOrderCallback implements SpeechCallback{
    final NewOrderDialog dialog;

    NewOrderCallback(NewOrderDialog newOrderDialog) {
        this.dialog = newOrderDialog;
    }

    @Override
    public void onSpeechStart() {
    }

    /**
     * The end of the reading makes the dialog show the next order by calling refresh.
     */
    @Override
    public void onSpeechEnd() {
        dialog.refresh();
    }
}
