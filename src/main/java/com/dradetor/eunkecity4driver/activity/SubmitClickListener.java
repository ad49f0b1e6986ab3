/*
 * Click handler that calls VerifyActivity.submit on each tap. The activity reference is set once,
 * in the constructor.
 */
package com.dradetor.eunkecity4driver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Submits the plate number; the debouncing base class drops rapid repeat taps.
 */
final class SubmitClickListener extends DebouncingOnClickListener {
    final VerifyActivity activity;

    SubmitClickListener(VerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.submit();
    }
}
