/*
 * Routes clicks to editHeadImg() on the EditCertificatePhotoActivity it holds.
 * DebouncingOnClickListener first filters out rapid repeat taps.
 */
package com.dradetor.eunkecity4driver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class HeadImageClickListener extends DebouncingOnClickListener {
    final EditCertificatePhotoActivity activity;

    HeadImageClickListener(EditCertificatePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.editHeadImg();
    }
}
