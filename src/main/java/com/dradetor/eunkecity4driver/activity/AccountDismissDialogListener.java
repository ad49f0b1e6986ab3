/*
 * Account-screen dialog button handler that only dismisses the dialog it belongs to, whichever
 * button was pressed.
 */
package com.dradetor.eunkecity4driver.activity;

import android.content.DialogInterface;

class AccountDismissDialogListener implements DialogInterface.OnClickListener {

    final AccountActivity activity;

    AccountDismissDialogListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
