/*
 * Lets the driver say whether furniture service is offered, as one step of the
 * BaseVehicleEditFragment flow. The provided and unprovided views start from the existing
 * DriverService, and the click handlers keep one selected. processDriverService stores the
 * provided view's state as the furniture flag. The note gets a city price-table link, and the
 * button reads finish on the last step.
 */
package com.dradetor.eunkecity4driver.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dradetor.eunkecity4driver.DradetorCityApp;
import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.bean.DriverService;
import com.dradetor.eunkecity4driver.bean.Vehicle;

public class VehicleFurnitureFragment extends BaseVehicleEditFragment {
	@InjectView(R.id.furniture_service_provided)
	View mFurnitureServiceProvidedView;
	@InjectView(R.id.furniture_service_unprovided)
	View mFurnitureServiceUnProvidedView;

	@InjectView(R.id.vehicle_furniture_note)
	TextView mNoteTv;
	@InjectView(R.id.next_step)
	TextView mNextBt;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_vehicle_furniture, null);
		ButterKnife.inject(this, view);
		DriverService driverService = getDriverService();
		// With an existing service, both views are cleared and the one matching isFurnitureService
		// is selected. Without one, provided starts selected and unprovided keeps its layout
		// state.
		if (driverService != null) {
			mFurnitureServiceUnProvidedView.setSelected(false);
			mFurnitureServiceProvidedView.setSelected(false);
			if (driverService.isFurnitureService()) {
				mFurnitureServiceProvidedView.setSelected(true);
			} else {
				mFurnitureServiceUnProvidedView.setSelected(true);
			}
		} else {
			mFurnitureServiceProvidedView.setSelected(true);
		}
		// On the final step the button says finish; otherwise it says next step.
		if (getFinalFlag()) {
			mNextBt.setText(R.string.finish);
		} else {
			mNextBt.setText(R.string.next_step);
		}
		setupNoteLink();
		return view;
	}

	/**
	 * The note is the furniture name followed by shared content. The span covers the price-table
	 * phrase starting at its indexOf position, so that phrase must appear in the combined text.
	 * The link carries the city code from preferences as cityId.
	 */
	private void setupNoteLink() {
		String priceTableText = getString(R.string.service_note_price_table);
		String furnitureNote = getString(R.string.furniture_note_name) + getString(R.string.service_note_content);
		SpannableString spannableString = new SpannableString(furnitureNote);
		int index = furnitureNote.indexOf(priceTableText);
		String url = "http://m.city-service.example/city/details.html?cityId=" + DradetorCityApp.getPrefs().getCityCode();

		spannableString.setSpan(new FurniturePriceTableLink(this, url, priceTableText), index, index + priceTableText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// LinkMovementMethod makes the span respond to taps.
		mNoteTv.setMovementMethod(LinkMovementMethod.getInstance());
		mNoteTv.setText(spannableString);
	}

	/**
	 * The vehicle is passed through unchanged by this step.
	 */
	@Override
	protected Vehicle processVehicle(Vehicle vehicle) {
		return vehicle;
	}

	@Override
	protected DriverService processDriverService(DriverService driverService) {
		// A null service is replaced by a fresh one, so the result is never null and only the
		// furniture flag is set here.
		if (driverService == null) {
			driverService = new DriverService();
		}
		driverService.setFurnitureService(mFurnitureServiceProvidedView.isSelected());
		return driverService;
	}

	/**
	 * Each handler sets one view and clears the other, keeping a single answer for
	 * processDriverService.
	 */
	@OnClick(R.id.furniture_service_provided)
	void furnitureServiceProvided() {
		mFurnitureServiceProvidedView.setSelected(true);
		mFurnitureServiceUnProvidedView.setSelected(false);
	}

	@OnClick(R.id.furniture_service_unprovided)
	void furnitureServiceUnProvided() {
		mFurnitureServiceProvidedView.setSelected(false);
		mFurnitureServiceUnProvidedView.setSelected(true);
	}
}
