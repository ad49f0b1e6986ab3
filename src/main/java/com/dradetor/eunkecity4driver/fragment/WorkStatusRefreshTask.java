/*
 * Applies the stored working state again to the fragment's label, stop button and animation. It
 * does so only when the session reports a logged-in user; otherwise the views are left as they
 * are.
 */
package com.dradetor.eunkecity4driver.fragment;

import android.view.View;

import com.dradetor.eunkecity4driver.R;

class WorkStatusRefreshTask implements Runnable {
    final WorkStatusFragment fragment;

    WorkStatusRefreshTask(WorkStatusFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        if (fragment.session.isLoggedIn()) {
            if (fragment.session.isWorkingStatus()) {
                fragment.mChangeWorkStatusTv.setText(R.string.work_status_working);
                fragment.mStopReadingOrderTv.setVisibility(View.VISIBLE);
                // Stopping before starting restarts the animation from its first frame, because
                // start has no effect on an AnimationDrawable that is already running.
                fragment.animation.stop();
                fragment.animation.start();
            } else {
                fragment.mChangeWorkStatusTv.setText(R.string.work_status_start);
                fragment.mStopReadingOrderTv.setVisibility(View.INVISIBLE);
                fragment.animation.stop();
            }
        }
    }
}
