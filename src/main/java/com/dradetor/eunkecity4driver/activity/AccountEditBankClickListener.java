/*
 * Click handler for the edit-bank control. ButterKnife's debouncing base drops rapid repeat taps
 * before doClick calls the activity's editBankAccount.
 */
package com.dradetor.eunkecity4driver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AccountEditBankClickListener extends DebouncingOnClickListener {

    final AccountActivity activity;

    AccountEditBankClickListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.editBankAccount();
    }
}
