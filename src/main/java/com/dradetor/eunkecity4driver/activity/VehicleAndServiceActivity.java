/*
 * Shows the driver's vehicle type, base price, price per km and three service flags, and lets each
 * row be opened for editing or details. Values come first from JSON cached in the app preferences,
 * then from the repository's fetchService and fetchVehicle, whose answers arrive as
 * DriverServiceEvent and VehicleInfoEvent; VehicleUpdateEvent and DriverServiceUpdateEvent can
 * also replace a value. Every path stores into the driverService and vehicle fields and calls
 * refreshView, which writes only the parts that are non-null. A price row opens a city-specific
 * web page, and a service row opens VehicleEditActivity.
 */
package com.dradetor.eunkecity4driver.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dradetor.eunkecity4driver.AppPreferences;
import com.dradetor.eunkecity4driver.DradetorCityApp;
import com.dradetor.eunkecity4driver.DriverRepository;
import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.bean.DriverService;
import com.dradetor.eunkecity4driver.bean.Vehicle;
import com.dradetor.eunkecity4driver.event.DriverServiceEvent;
import com.dradetor.eunkecity4driver.event.DriverServiceUpdateEvent;
import com.dradetor.eunkecity4driver.event.VehicleInfoEvent;
import com.dradetor.eunkecity4driver.event.VehicleUpdateEvent;
import com.dradetor.eunkecitylib.base.BaseActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;

public class VehicleAndServiceActivity extends BaseActivity {

	@InjectView(R.id.service_vehicle_type)
	TextView mVehicleTypeTv;
	@InjectView(R.id.service_base_price)
	TextView mBasePriceTv;
	@InjectView(R.id.service_price_per_km)
	TextView mPricePerKmTv;
	@InjectView(R.id.service_furniture)
	TextView mFurnitureServiceTv;
	@InjectView(R.id.service_air_conditioner)
	TextView mAirConditionerServiceTv;
	@InjectView(R.id.service_bulky_goods)
	TextView mBulkyGoodsServiceTv;
	
	private DriverService driverService;
	private Vehicle vehicle;
	
	private DriverRepository driverRepository = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_driver_service_info);

		// Show home up button
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);

		ButterKnife.inject(this);

		driverRepository = DriverRepository.getInstance(this);
		// driverService is always null on a fresh instance, so the cached service JSON is always
		// read here; loadSavedData below parses it again together with the vehicle.
		if (driverService == null) {
			// load saved data from cache.
			String savedDriverServiceStr = DradetorCityApp.getPrefs().getDriverService();
			if (!TextUtils.isEmpty(savedDriverServiceStr)) {
				Gson gson = new GsonBuilder().disableHtmlEscaping().create();
				driverService = gson.fromJson(savedDriverServiceStr, DriverService.class);
			}
		}
		
		loadFromServer();
		// Pairs with the unregister in onDestroy; between the two, the four onEventMainThread
		// methods receive answers on the main thread.
		EventBus.getDefault().register(this);
		loadSavedData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		EventBus.getDefault().unregister(this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		// Up only finishes; the session and cached values are left as they are.
		if (item.getItemId() == android.R.id.home) {
			finish();
			handled = true;
		} else {
			handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}

	private void loadSavedData() {
		AppPreferences prefs = DradetorCityApp.getPrefs();
		// A preference string that Gson cannot parse throws into the empty catch, leaving the
		// fields as set so far and skipping the refresh.
		try {
			String savedDriverServiceStr = prefs.getDriverService();
			Gson gson = new GsonBuilder().disableHtmlEscaping().create();
			if (!TextUtils.isEmpty(savedDriverServiceStr)) {
				driverService = gson.fromJson(savedDriverServiceStr, DriverService.class);
			}
			
			String savedVehicleStr = prefs.getVehicle();
			if (!TextUtils.isEmpty(savedVehicleStr)) {
				vehicle = gson.fromJson(savedVehicleStr, Vehicle.class);
			}
			
			// With only one of the two cached, nothing is drawn until an event supplies a value
			// and triggers refreshView.
			if (driverService != null && vehicle != null) {
				refreshView();
			}
		} catch (Exception e) {}
	}
	
	/**
	 * A failed update, or one without a vehicle, leaves both the field and the screen unchanged.
	 */
	public void onEventMainThread(VehicleUpdateEvent event) {
		if (event.isSuccessful() && event.getVehicle() != null) {
			vehicle = event.getVehicle();
			refreshView();
		}
	}
	
	public void onEventMainThread(DriverServiceUpdateEvent event) {
		if (event.isSuccessful() && event.getService() != null) {
			driverService = event.getService();
			
			refreshView();
		}
	}
	
	/**
	 * On success, parts missing from the event keep their previous values. The service and the
	 * vehicle come in two events.
	 */
	public void onEventMainThread(DriverServiceEvent event) {
		// Unlike the update event, a success without a service still refreshes, redrawing from the
		// values already held.
		if (event.isSuccessful()) {
			if (event.getService() != null) {
				driverService = event.getService();
			}
			refreshView();
		}
	}

	public void onEventMainThread(VehicleInfoEvent event) {
		if (event.isSuccessful()) {
			if (event.getVehicle() != null) {
				vehicle = event.getVehicle();
			}
			refreshView();
		}
	}
	
	private void loadFromServer() {
		driverRepository.fetchService();
		driverRepository.fetchVehicle();
	}
	
	private void refreshView() {
		// A null part skips its views, so they keep whatever text they showed before.
		if (vehicle != null) {
			mVehicleTypeTv.setText(Vehicle.parseTextId(vehicle.getType()));
		}
		if (driverService != null) {
			// The unit string is appended to the pattern as a suffix, with up to two decimals and
			// no trailing zeros. A base price of 12.5 prints as 12.5 followed by the unit, and
			// 10.0 prints as 10 followed by the unit.
			DecimalFormat basePriceDf = new DecimalFormat("#.##" + getString(R.string.service_base_price_unit));
			String basePriceText = basePriceDf.format(driverService.getBasePrice());
			mBasePriceTv.setText(basePriceText);
			
			DecimalFormat pricePerKmDf = new DecimalFormat("#.##" + getString(R.string.service_price_per_km_unit));
			String pricePerKmText = pricePerKmDf.format(driverService.getPricePerKm());
			mPricePerKmTv.setText(pricePerKmText);
			
			mFurnitureServiceTv.setText(driverService.isFurnitureService() ? R.string.service_available : R.string.service_unavailable);
			mAirConditionerServiceTv.setText(driverService.isAirConditionerService() ? R.string.service_available : R.string.service_unavailable);
			mBulkyGoodsServiceTv.setText(driverService.isBulkyGoodsService() ? R.string.service_available : R.string.service_unavailable);
		}
	}
	
	/**
	 * Base price and price per km both go to openPriceDetails, so neither row edits a value on
	 * this screen.
	 */
	@OnClick(R.id.service_base_price_panel)
	void editBasePrice() {
		openPriceDetails();
	}
	
	@OnClick(R.id.service_price_per_km_panel)
	void editPricePerKm() {
		openPriceDetails();
	}
	
	@OnClick(R.id.service_furniture_panel)
	void editFurnitureService() {
		// Passes a null vehicle and the current service, and starts without requesting a result,
		// so no reply comes back through onActivityResult here.
		VehicleEditActivity.launchEdit(this, 4, 1, null, driverService);
	}
	
	@OnClick(R.id.service_air_conditioner_panel)
	void editAirConditionerService() {
		VehicleEditActivity.launchEdit(this, 5, 1, null, driverService);
	}
	
	@OnClick(R.id.service_bulky_goods_panel)
	void editBulkyGoodsService() {
		VehicleEditActivity.launchEdit(this, 6, 1, null, driverService);
	}
	
	private void openPriceDetails() {
		// With a city code such as 021, the page is opened with ?cityId=021 appended. Without one,
		// the driver is shown a hint and the city picker opens with an empty code and name.
		if (!TextUtils.isEmpty(DradetorCityApp.getPrefs().getCityCode())) {
			String cityId = DradetorCityApp.getPrefs().getCityCode();
			String url = "http://m.cityfreight.example/city/details.html";
			if (!TextUtils.isEmpty(cityId)) {
				url = url + "?cityId=" + cityId; 
			}
			WebActivity.launch(this, url, getString(R.string.price_title));
		} else {
			showToast(R.string.no_city_hint);
			CityPickerActivity.startPicker(this, "", "");
		}
	}
}
