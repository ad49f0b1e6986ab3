/*
 * Pull-to-refresh handler for the account screen. Each swipe reloads the account data through the
 * activity's loadAccount.
 */
package com.dradetor.eunkecity4driver.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class AccountRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final AccountActivity activity;

    AccountRefreshListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadAccount();
    }
}
