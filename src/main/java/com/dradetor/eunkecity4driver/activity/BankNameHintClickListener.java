/*
 * Routes clicks to onClickBankNameHintIcon() on the EditBankAccountActivity it holds.
 * DebouncingOnClickListener first filters out rapid repeat taps.
 */
package com.dradetor.eunkecity4driver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class BankNameHintClickListener extends DebouncingOnClickListener {
    final EditBankAccountActivity activity;

    BankNameHintClickListener(EditBankAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickBankNameHintIcon();
    }
}
