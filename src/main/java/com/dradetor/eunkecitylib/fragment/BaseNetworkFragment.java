/*
 * Base fragment that gives subclasses a network availability check with an optional toast, and a
 * single progress dialog. showProgress always dismisses any earlier dialog before creating a new
 * one, so the field never refers to more than one dialog. onPause closes the dialog so it does not
 * outlive the visible fragment. The other lifecycle overrides only add debug log lines naming the
 * concrete subclass.
 */
package com.dradetor.eunkecitylib.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.dradetor.eunkecitylib.StringIds;
import com.dradetor.eunkecitylib.util.Logger;
import com.dradetor.eunkecitylib.util.NetworkUtils;

/**
 * 基础网络请求的Fragment， 里面提供了检查网络，提示的方法
 * 以及显示进度框
 */
public class BaseNetworkFragment extends Fragment {

    /**
     * Dialog to show in a service request.
     */
    private ProgressDialog progressDialog;

    /**
     * Display Toast Message
     *
     * @param stringId string resource id
     */
    protected void showToast(int stringId) {
        // The activity is null before attach and after detach, so the toast is skipped silently in
        // those periods.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), stringId, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Creates a progress modal dialog with a Spinning wheel.
     *
     * @param title             progress dialog title
     * @param message           progress dialog message
     * @param isCancelableTouch if true the user can cancel the dialog
     */
    public void showProgress(String title, String message, boolean isCancelableTouch) {
        // Dismissing first matters: without it the old dialog would stay on screen with no field
        // left to close it.
        dismissProgress();
        progressDialog = ProgressDialog.show(getActivity(), title, message);
        progressDialog.setCancelable(isCancelableTouch);
    }

    /**
     * Dismiss the dialog.
     */
    protected void dismissProgress() {
        // When no dialog is showing, this call does nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.logDebug(getClass().getName() + "--onPause()");
        dismissProgress();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.logDebug(getClass().getName() + "--onResume()");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Logger.logDebug(getClass().getName() + "--onAttach()");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Logger.logDebug(getClass().getName() + "--onDetach()");
    }

    /**
     * Returns false when NetworkUtils reports no connection. The no_network toast appears only
     * when showHint is true and the fragment is attached.
     */
    public boolean checkNetwork(boolean showHint) {
        boolean available = true;
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            if (showHint) {
                showToast(StringIds.no_network);
            }
            available = false;
        }
        return available;
    }
}
