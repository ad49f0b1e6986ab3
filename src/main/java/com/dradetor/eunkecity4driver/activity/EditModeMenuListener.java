/*
 * Toggles EditBankAccountActivity between viewing and editing when its menu item is clicked. It
 * reads and writes the activity's editing flag and views directly.
 */
package com.dradetor.eunkecity4driver.activity;

import android.view.MenuItem;
import android.view.View;

class EditModeMenuListener implements MenuItem.OnMenuItemClickListener {
    final EditBankAccountActivity activity;

    EditModeMenuListener(EditBankAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Leaving edit mode only clears the flag and hides the finish button.
        if (activity.editing) {
            activity.editing = false;
            activity.mFinishBtn.setVisibility(View.GONE);
        } else {
            // Entering edit mode shows the finish button, enables the four inputs and hides this
            // menu item.
            activity.editing = true;
            activity.mFinishBtn.setVisibility(View.VISIBLE);
            activity.mAccountNameEt.setEnabled(true);
            activity.mAccountEt.setEnabled(true);
            activity.mCardTypeSpinner.setEnabled(true);
            activity.mBankNameTv.setEnabled(true);
            activity.editMenuItem.setVisible(false);
        }
        // Returning true tells the menu the click was handled.
        return true;
    }
}
