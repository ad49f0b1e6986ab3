/*
 * Passes the finished Editable of EditTextActivity's content field to contentChanged. It does this
 * in afterTextChanged, once each edit has been applied, and the before and during callbacks are
 * left empty.
 */
package com.dradetor.eunkecity4driver.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class ContentTextWatcher implements TextWatcher {
    final EditTextActivity activity;

    ContentTextWatcher(EditTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void afterTextChanged(Editable s) {
        activity.contentChanged(s);
    }
}
