/*
 * Dialog button handler on the verification screen. Whichever button is pressed, it starts the
 * city picker for a result, passing two empty strings and 1.
 */
package com.dradetor.eunkecity4driver.activity;

import android.content.DialogInterface;

class VerifyCodeCityPickerDialogListener implements DialogInterface.OnClickListener {

    final VerifyCodeActivity activity;

    VerifyCodeCityPickerDialogListener(VerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CityPickerActivity.startPickerForResult(activity, "", "", 1);
    }
}
