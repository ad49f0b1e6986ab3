/*
 * Lets the driver say whether bulky goods service is offered, as a step of the
 * BaseVehicleEditFragment flow. The provided and unprovided views start from the current
 * DriverService, and the click handlers keep one of them selected. processDriverService writes the
 * provided view's state back into the service. A note below carries a price-table link for the
 * driver's city.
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

public class VehicleBulkyGoodsFragment extends BaseVehicleEditFragment {
	@InjectView(R.id.bulky_goods_service_provided)
	View mBulkyGoodsServiceProvidedView;
	@InjectView(R.id.bulky_goods_service_unprovided)
	View mBulkyGoodsServiceUnProvidedView;

	@InjectView(R.id.vehicle_bulky_goods_note)
	TextView mNoteTv;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_vehicle_bulky_goods_service, null);
		ButterKnife.inject(this, view);
		DriverService driverService = getDriverService();
		// With an existing service, both views are cleared and the one matching
		// isBulkyGoodsService is selected. Without one, provided starts selected and unprovided
		// keeps its layout state.
		if (driverService != null) {
			mBulkyGoodsServiceProvidedView.setSelected(false);
			mBulkyGoodsServiceUnProvidedView.setSelected(false);
			if (driverService.isBulkyGoodsService()) {
				mBulkyGoodsServiceProvidedView.setSelected(true);
			} else {
				mBulkyGoodsServiceUnProvidedView.setSelected(true);
			}
		} else {
			mBulkyGoodsServiceProvidedView.setSelected(true);
		}

		setupNoteLink();
		return view;
	}

	/**
	 * The link span starts where the price-table phrase is found in the combined note, so that
	 * phrase must occur there. The city code from preferences becomes the cityId value in the
	 * link.
	 */
	private void setupNoteLink() {
		String priceTableText = getString(R.string.service_note_price_table);
		String bulkyGoodsNote = getString(R.string.bulky_goods_note_name) + getString(R.string.service_note_content);
		SpannableString spannableString = new SpannableString(bulkyGoodsNote);
		int index = bulkyGoodsNote.indexOf(priceTableText);
		String url = "http://m.city-service.example/city/details.html?cityId=" + DradetorCityApp.getPrefs().getCityCode();

		spannableString.setSpan(new BulkyGoodsPriceTableLink(this, url, priceTableText), index, index + priceTableText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// LinkMovementMethod lets taps on the span open the link instead of being ignored.
		mNoteTv.setMovementMethod(LinkMovementMethod.getInstance());
		mNoteTv.setText(spannableString);
	}

	/**
	 * The vehicle is returned untouched, since this step only changes the service.
	 */
	@Override
	protected Vehicle processVehicle(Vehicle vehicle) {
		return vehicle;
	}

	@Override
	protected DriverService processDriverService(DriverService driverService) {
		// A null service becomes a new DriverService whose only set value is the bulky goods flag.
		if (driverService == null) {
			driverService = new DriverService();
		}
		driverService.setBulkyGoodsService(mBulkyGoodsServiceProvidedView.isSelected());
		return driverService;
	}

	@OnClick(R.id.bulky_goods_service_provided)
	void bulkyGoodsServiceProvided() {
		// Selecting one view clears the other, so processDriverService reads a single answer.
		mBulkyGoodsServiceProvidedView.setSelected(true);
		mBulkyGoodsServiceUnProvidedView.setSelected(false);
	}

	@OnClick(R.id.bulky_goods_service_unprovided)
	void bulkyGoodsServiceUnProvided() {
		mBulkyGoodsServiceUnProvidedView.setSelected(true);
		mBulkyGoodsServiceProvidedView.setSelected(false);
	}
}
