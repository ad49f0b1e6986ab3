/*
 * Click listener for one option row. It dismisses its OptionsPopupWindow first, then passes its
 * fixed index to the window's listener if one is set.
 */
package com.dradetor.eunkecity4driver.dialog;

import android.view.View;

class OptionClickListener implements View.OnClickListener {

	final OptionsPopupWindow window;
	final int index;

	OptionClickListener(OptionsPopupWindow window, int index) {

		this.window = window;
		this.index = index;
	}

	@Override
	public void onClick(View v) {

		window.dismiss();
		if (window.listener != null) {
			window.listener.onOptionSelected(index);
		}
	}
}
