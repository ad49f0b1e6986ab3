/*
 * Keeps EditBankAccountActivity.cardType in step with the card-type spinner. Each selected
 * position becomes a display name and then a code, through two lookups in collections owned by the
 * activity.
 */
package com.dradetor.eunkecity4driver.activity;

import android.view.View;
import android.widget.AdapterView;

class BankSelectedListener implements AdapterView.OnItemSelectedListener {
    final EditBankAccountActivity activity;

    BankSelectedListener(EditBankAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes cardTypeNames, so that list must follow the spinner's item order; the
        // name found there is then the key into cardTypeCodes.
        String type = activity.cardTypeNames.get(position);
        activity.cardType = activity.cardTypeCodes.get(type);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
