/*
 * Lets the driver say whether air conditioning is offered, as one step of the
 * BaseVehicleEditFragment flow. The two choice views start from the existing DriverService, and
 * the click handlers keep one of them selected. processDriverService copies the provided view's
 * state into the service. The note gets a tappable price-table link for the driver's city, and the
 * button reads finish or next step depending on getFinalFlag.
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

public class VehicleAirConditionerFragment extends BaseVehicleEditFragment {
	@InjectView(R.id.air_conditioner_service_provided)
	View mAirConditionerServiceProvidedView;
	@InjectView(R.id.air_conditioner_service_unprovided)
	View mAirConditionerServiceUnProvidedView;

	@InjectView(R.id.next_step)
	TextView mNextBt;

	@InjectView(R.id.vehicle_air_conditioner_note)
	TextView mNoteTv;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_air_conditioner_service, null);
		ButterKnife.inject(this, view);
		DriverService driverService = getDriverService();
		// With an existing service, both views are cleared and the one matching
		// isAirConditionerService is selected. With none, provided is selected and unprovided
		// keeps its layout state.
		if (driverService != null) {
			mAirConditionerServiceProvidedView.setSelected(false);
			mAirConditionerServiceUnProvidedView.setSelected(false);
			if (driverService.isAirConditionerService()) {
				mAirConditionerServiceProvidedView.setSelected(true);
			} else {
				mAirConditionerServiceUnProvidedView.setSelected(true);
			}
		} else {
			mAirConditionerServiceProvidedView.setSelected(true);
		}
		// getFinalFlag marks the last step of the flow, so the button says finish instead of next
		// step.
		if (getFinalFlag()) {
			mNextBt.setText(R.string.finish);
		} else {
			mNextBt.setText(R.string.next_step);
		}
		setupNoteLink();
		return view;
	}

	/**
	 * Builds the note as the name plus shared content and makes the price-table phrase inside it a
	 * link. The span starts where indexOf finds that phrase, so the phrase must occur in the
	 * combined string.
	 */
	private void setupNoteLink() {
		String priceTableText = getString(R.string.service_note_price_table);
		String airConditionerNote = getString(R.string.air_conditioner_note_name) + getString(R.string.service_note_content);
		SpannableString spannableString = new SpannableString(airConditionerNote);
		int index = airConditionerNote.indexOf(priceTableText);
		String url = "http://m.city-service.example/city/details.html?cityId=" + DradetorCityApp.getPrefs().getCityCode();

		spannableString.setSpan(new AirConditionerPriceTableLink(this, url, priceTableText), index, index + priceTableText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Without LinkMovementMethod, taps on the span would not reach the link.
		mNoteTv.setMovementMethod(LinkMovementMethod.getInstance());
		mNoteTv.setText(spannableString);
	}

	/**
	 * The vehicle passes through unchanged; this step edits only the service.
	 */
	@Override
	protected Vehicle processVehicle(Vehicle vehicle) {
		return vehicle;
	}

	@Override
	protected DriverService processDriverService(DriverService driverService) {
		// A missing service is replaced by a new one, so the result is never null and carries only
		// the air conditioner flag.
		if (driverService == null) {
			driverService = new DriverService();
		}
		driverService.setAirConditionerService(mAirConditionerServiceProvidedView.isSelected());
		return driverService;
	}

	@OnClick(R.id.air_conditioner_service_provided)
	void airConditionerServiceProvided() {
		// Clearing the other view first keeps exactly one choice selected for processDriverService
		// to read.
		mAirConditionerServiceUnProvidedView.setSelected(false);
		mAirConditionerServiceProvidedView.setSelected(true);
	}

	@OnClick(R.id.air_conditioner_service_unprovided)
	void airConditionerServiceUnProvided() {
		mAirConditionerServiceProvidedView.setSelected(false);
		mAirConditionerServiceUnProvidedView.setSelected(true);
	}
}
