package com.dradetor.eunkecity4driver.dialog;

/**
 * Forwards 0, 1 or 2 unchanged to the owner's photoSourceListener; other values and a null
 * photoSourceListener are ignored.
 */
class PhotoPickerListener implements OnOptionSelectedListener {

	final PhotoPickerPopup owner;

	PhotoPickerListener(PhotoPickerPopup owner) {

		this.owner = owner;
	}

	@Override
	public void onOptionSelected(int option) {

		if (owner.photoSourceListener != null) {
			switch (option) {
				case 0:
					owner.photoSourceListener.onSourceSelected(0);
					break;
				case 1:
					owner.photoSourceListener.onSourceSelected(1);
					break;
				case 2:
					owner.photoSourceListener.onSourceSelected(2);
					break;
				default:
					break;
			}

		}
	}
}
