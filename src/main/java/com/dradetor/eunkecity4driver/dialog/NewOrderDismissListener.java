/*
 * Click listener that dismisses the NewOrderDialog given to its constructor, whichever view was
 * clicked.
 */
package com.dradetor.eunkecity4driver.dialog;

import android.view.View;

class NewOrderDismissListener implements View.OnClickListener {

	final NewOrderDialog dialog;

	NewOrderDismissListener(NewOrderDialog dialog) {

		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {

		dialog.dismiss();
	}
}
