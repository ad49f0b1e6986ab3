/*
 * Routes clicks to withdraw() on the AccountActivity it was built with. DebouncingOnClickListener
 * first filters out rapid repeat taps.
 */
package com.dradetor.eunkecity4driver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AccountWithdrawClickListener extends DebouncingOnClickListener {
    final AccountActivity activity;

    AccountWithdrawClickListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.withdraw();
    }
}
