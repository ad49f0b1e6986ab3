package com.dradetor.eunkecity4driver.dialog;

/**
 * Forwards 0, 1 or 2 unchanged to the owner's listener2; other values and a null listener2 are
 * ignored.
 */
class PhotoPickerListener implements OnOptionSelectedListener {

	final PhotoPickerPopup owner;

	PhotoPickerListener(PhotoPickerPopup owner) {

		this.owner = owner;
	}

	@Override
	public void onOptionSelected(int option) {

		if (owner.listener2 != null) {
			switch (option) {
				case 0:
					owner.listener2.onSourceSelected(0);
					break;
				case 1:
					owner.listener2.onSourceSelected(1);
					break;
				case 2:
					owner.listener2.onSourceSelected(2);
					break;
				default:
					break;
			}

		}
	}
}
