/*
 * Callback that receives the plate prefix string the user picked.
 */
package com.dradetor.eunkecity4driver.dialog;

public interface OnPlatePrefixSelectedListener {
	void onPlatePrefixSelected(String platePrefix);
}
