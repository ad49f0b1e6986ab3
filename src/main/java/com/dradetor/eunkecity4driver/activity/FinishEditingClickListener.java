/*
 * Routes clicks to finishEditing() on the EditCertificatePhotoActivity given to the constructor.
 * DebouncingOnClickListener first filters out rapid repeat taps.
 */
package com.dradetor.eunkecity4driver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FinishEditingClickListener extends DebouncingOnClickListener {
    final EditCertificatePhotoActivity activity;

    FinishEditingClickListener(EditCertificatePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.finishEditing();
    }
}
