package com.dradetor.eunkecity4driver.activity;

class AccountRefreshListener implements android.support.v4.widget.bm {

    final AccountActivity activity;

    AccountRefreshListener(AccountActivity activity) {
        this.activity = activity;
    }

    /**
     * Each refresh callback reloads the account data.
     */
    @Override
    public void c_() {
        activity.loadAccount();
    }
}
