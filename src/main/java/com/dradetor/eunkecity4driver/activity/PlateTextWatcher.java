/*
 * Text listener fitted to VerifyActivity's plate field.
 */
package com.dradetor.eunkecity4driver.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands each finished edit of the plate field to the activity; the other two callbacks are left
 * empty.
 */
final class PlateTextWatcher implements TextWatcher {
    final VerifyActivity activity;

    PlateTextWatcher(VerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // This is called after every change, including text set from code, with the field's own
        // Editable rather than a copy.
        activity.plateChanged(editable);
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
