/*
 * Text watcher for the bank account number field. It reports each change to the activity's
 * accountChanged from onTextChanged; the other callbacks are empty.
 */
package com.dradetor.eunkecity4driver.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class EditBankAccountNumberWatcher implements TextWatcher {

    final EditBankAccountActivity activity;

    EditBankAccountNumberWatcher(EditBankAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence text,
                                  int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text,
                              int start, int before, int count) {
        // The cast holds because an EditText passes its Editable here. Any other CharSequence
        // would throw.
        activity.accountChanged((Editable) text);
    }
}
