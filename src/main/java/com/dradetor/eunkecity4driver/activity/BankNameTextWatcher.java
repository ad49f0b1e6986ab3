/*
 * Sends each edit of the bank-name field to EditBankAccountActivity.bankNameChanged. It does this
 * from onTextChanged, while the change is being applied rather than after it, and the other two
 * TextWatcher callbacks do nothing.
 */
package com.dradetor.eunkecity4driver.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class BankNameTextWatcher implements TextWatcher {
    final EditBankAccountActivity activity;

    BankNameTextWatcher(EditBankAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.bankNameChanged((Editable) s);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void afterTextChanged(Editable s) {}
}
