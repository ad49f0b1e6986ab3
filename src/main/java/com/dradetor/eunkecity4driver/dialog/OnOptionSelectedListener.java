/*
 * Callback that receives the index of the option the user picked.
 */
package com.dradetor.eunkecity4driver.dialog;

public interface OnOptionSelectedListener {

	void onOptionSelected(int index);

}
