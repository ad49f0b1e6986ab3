/*
 * Callback that receives the chosen photo source as an integer code.
 */
package com.dradetor.eunkecity4driver.dialog;

public interface OnPhotoSourceListener {

	void onSourceSelected(int source);

}
