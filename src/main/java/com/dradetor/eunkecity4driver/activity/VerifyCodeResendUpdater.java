/*
 * Task that restores the resend button's label and re-enables it. It then fills the code field
 * with the given text and puts the cursor at its end.
 */
package com.dradetor.eunkecity4driver.activity;

import com.dradetor.eunkecity4driver.R;

class VerifyCodeResendUpdater implements Runnable {

    final VerifyCodeActivity activity;
    final String text;

    VerifyCodeResendUpdater(VerifyCodeActivity activity,
                            String text) {
        this.text = text;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mResendBtn.setText(R.string.resend_verify_code);
        activity.mResendBtn.setEnabled(true);
        activity.mVerifyCodeEt.setText(text);
        activity.mVerifyCodeEt.setSelection(activity.mVerifyCodeEt.length());
    }
}
