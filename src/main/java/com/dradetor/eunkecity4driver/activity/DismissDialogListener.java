/*
 * Closes the dialog on any button press, whatever the value of which, by calling dismiss on the
 * DialogInterface it receives.
 */
package com.dradetor.eunkecity4driver.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final EditBankAccountActivity activity;

    DismissDialogListener(EditBankAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
