/*
 * Gives screens toast helpers, a single progress dialog, and network and login checks.
 * showProgressDialog dismisses any earlier dialog first, so at most one is held, and onDestroy
 * dismisses it before the window goes. checkNetwork asks NetworkUtils and can toast the no-network
 * text.
 */
package com.dradetor.eunkecitylib.activity;

import android.app.ProgressDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.dradetor.eunkecity4driver.DradetorCityApp;
import com.dradetor.eunkecitylib.StringIds;
import com.dradetor.eunkecitylib.util.NetworkUtils;

/**
 * Base of the app's screens: toasts, a progress dialog, and the network and login checks.
 * BaseNetworkFragment is its fragment twin.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Dialog to show in a service request.
     */
    private ProgressDialog progressDialog;

    protected void showToast(int stringId) {
        Toast.makeText(this, stringId, Toast.LENGTH_SHORT).show();
    }

    protected void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showProgressDialog(String title, String message, boolean isCancelableTouch) {
        // Dismissing first keeps a second call from leaving the earlier dialog on screen with no
        // reference left to close it.
        dismissProgressDialog();
        progressDialog = ProgressDialog.show(this, title, message);
        // False keeps the back key from closing the dialog; it then stays until
        // dismissProgressDialog.
        progressDialog.setCancelable(isCancelableTouch);
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so a repeated dismiss does nothing.
        progressDialog = null;
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog does not outlive the window it is
        // attached to.
        dismissProgressDialog();
        super.onDestroy();
    }

    public boolean checkNetwork(boolean showHint) {
        boolean available = NetworkUtils.isNetworkAvailable(this);
        if (!available && showHint) {
            showToast(StringIds.no_network);
        }
        return available;
    }

    /**
     * Whether a session is stored.
     */
    protected boolean checkLogin(boolean showLogin) {
        return DradetorCityApp.getPrefs().isLoggedIn();
    }
}
