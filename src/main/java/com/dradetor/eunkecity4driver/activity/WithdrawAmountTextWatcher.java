/*
 * Text watcher on the withdrawal amount field. It passes the text to the activity's
 * withdrawAmountChanged after each edit has been applied; the other two callbacks are empty.
 */
package com.dradetor.eunkecity4driver.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class WithdrawAmountTextWatcher implements TextWatcher {

    final WithdrawActivity activity;

    WithdrawAmountTextWatcher(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Running in afterTextChanged means the activity sees the final content of the field.
        activity.withdrawAmountChanged(editable);
    }

    @Override
    public void beforeTextChanged(CharSequence text,
                                  int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text,
                              int start, int before, int count) {
    }
}
