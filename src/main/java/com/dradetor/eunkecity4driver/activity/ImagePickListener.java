/*
 * Listener for SelfInfoActivity's photo source popup. SelectPhotoActivity does the launching with
 * the activity it is given.
 */
package com.dradetor.eunkecity4driver.activity;

import com.dradetor.eunkecity4driver.dialog.OnPhotoSourceListener;

/**
 * Opens the head image source picked in the popup: 0 the gallery, 1 the camera, both answering
 * with request code 3; 2 (cancel) opens nothing.
 */
class ImagePickListener implements OnPhotoSourceListener {
	final SelfInfoActivity activity;

	ImagePickListener(SelfInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSourceSelected(int source) {
		// Values beyond 2 also fall to the default case and open nothing.
		switch (source) {
			case 0:
				SelectPhotoActivity.launchGallery(activity, 3);
				break;
			case 1:
				SelectPhotoActivity.launchCamera(activity, 3);
				break;
			default:
				break;
		}
	}
}
