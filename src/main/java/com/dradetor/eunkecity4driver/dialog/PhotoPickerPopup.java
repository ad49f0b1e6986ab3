/*
 * Builds a popup with three entries, gallery, camera and cancel, added as options 0, 1 and 2. The
 * constructor adds them and installs a PhotoPickerListener, which passes a chosen index on to
 * photoSourceListener. That field is read on each click, so the listener can be set after show
 * returns.
 */
package com.dradetor.eunkecity4driver.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.dradetor.eunkecity4driver.R;

/**
 * Bottom popup with three options whose selection reaches photoSourceListener as 0, 1 or 2.
 */
public class PhotoPickerPopup extends OptionsPopupWindow {

	/**
	 * Null until setOnPhotoSourceListener runs; while null, selections are dropped.
	 */
	OnPhotoSourceListener photoSourceListener = null;

	public PhotoPickerPopup(Activity activity, int width, int height) {

		super(activity, width, height);
		addSourceOptions();
	}

	private void addSourceOptions() {

		setTitleRes(R.string.select_photo);
		addOption(0, getContext().getString(R.string.photo_from_gallery), R.drawable.btn_blue_bg);
		addOption(1, getContext().getString(R.string.photo_from_camera), R.drawable.btn_blue_bg);
		addOption(2, getContext().getString(R.string.photo_cancel), R.drawable.btn_gray_bg);

		// Installed after every option exists; a later setPhotoSourceListener call replaces it,
		// and photoSourceListener is then no longer reached.
		setOptionListener(new PhotoPickerListener(this));
	}

	public void setOnPhotoSourceListener(OnPhotoSourceListener listener) {
		photoSourceListener = listener;
	}

	/**
	 * Takes the selection straight from the options, in place of photoSourceListener.
	 */
	public void setPhotoSourceListener(OnOptionSelectedListener listener) {
		setOptionListener(listener);
	}

	/**
	 * Returns the shown popup so the caller can still assign photoSourceListener afterwards.
	 */
	public static PhotoPickerPopup show(Activity activity, View root) {

		PhotoPickerPopup popupWindow = new PhotoPickerPopup(
				activity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// With focus and the background drawable below, taps outside the popup dismiss it.
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		// Pinned to the bottom of root's window, centred horizontally, with no offset.
		popupWindow.showAtLocation(root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		return popupWindow;
	}
}
