/*
 * Click handler that calls the verification screen's resendVerifyCode. The debouncing base drops
 * rapid repeat taps.
 */
package com.dradetor.eunkecity4driver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class VerifyCodeResendClickListener extends DebouncingOnClickListener {

    final VerifyCodeActivity activity;

    VerifyCodeResendClickListener(VerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.resendVerifyCode();
    }
}
