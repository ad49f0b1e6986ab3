/*
 * Routes clicks to submit() on the EditBankAccountActivity it wraps. DebouncingOnClickListener
 * first filters out rapid repeat taps.
 */
package com.dradetor.eunkecity4driver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class EditBankAccountSubmitListener extends DebouncingOnClickListener {
    final EditBankAccountActivity activity;

    EditBankAccountSubmitListener(EditBankAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.submit();
    }
}
