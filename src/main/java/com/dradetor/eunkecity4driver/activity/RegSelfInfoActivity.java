package com.dradetor.eunkecity4driver.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.EditText;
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
import com.dradetor.eunkecity4driver.event.DriverEvent;
import com.dradetor.eunkecity4driver.event.LoginEvent;
import com.dradetor.eunkecitylib.base.BaseActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Registration step for the driver's name, vehicle type, services and city. Leaving it by Back or
 * Up logs the session out, which posts a SessionChangedEvent.
 */
public class RegSelfInfoActivity extends BaseActivity {

	@InjectView(R.id.reg_name)
	EditText mNameEt;
	@InjectView(R.id.reg_service)
	TextView mServiceTypeTv;
	@InjectView(R.id.reg_vehicle_type)
	TextView mVehicleTypeTv;
	@InjectView(R.id.reg_self_city)
	TextView mCityTv;

	private Vehicle vehicle;
	private DriverService driverService;
	/**
	 * -1 means no vehicle picked yet; next() refuses to submit while it stays -1.
	 */
	private int vehicleType = -1;
	private Dialog dialog = null;
	/**
	 * Survives recreation under the "has_set_city" key; the read in onCreate and the write in
	 * onSaveInstanceState must use the same key.
	 */
	private boolean citySet = false;
	/**
	 * Whether next() waits for the answer to the name it submitted.
	 */
	private boolean submitting = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_reg_self_info);

		// Show up icon
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);

		ButterKnife.inject(this);

		// Paired with unregister in onDestroy; the event handlers below only fire while
		// registered.
		EventBus.getDefault().register(this);

		if (savedInstanceState != null) {
			citySet = savedInstanceState.getBoolean("has_set_city");
		}
		refreshView();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (outState != null) {
			outState.putBoolean("has_set_city", citySet);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		dismissDialog();

		EventBus.getDefault().unregister(this);
	}

	/**
	 * The answer to the name that next() submits; any other DriverEvent, such as the licence
	 * uploaded on the verification screen, is not this screen's. Either way the progress dialog
	 * opened in next() is closed first. onActivityResult case 4 closes this screen once
	 * verification finishes.
	 */
	public void onEventMainThread(DriverEvent event) {
		if (!submitting) {
			return;
		}
		submitting = false;
		dismissProgressDialog();
		if (event.isSuccessful()) {
			VerifyActivity.start(this, 1, 4);
		} else {
			showToast(R.string.reg_submitting_failed);
		}
	}

	/**
	 * A login's answer. Ignored once a city has been picked. The login has stored the session and
	 * the driver's city, and uploads that city again, by then.
	 */
	public void onEventMainThread(LoginEvent event) {
		if (event.isSuccessful() && !citySet) {
			refreshView();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back abandons registration, so the session is logged out and the SessionChangedEvent that this
		// posts reaches other listeners.
		boolean handled = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			DradetorCityApp.getPrefs().clearSession();
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		// Up behaves exactly like Back here: finish and log out.
		if (item.getItemId() == android.R.id.home) {
			finish();
			DradetorCityApp.getPrefs().clearSession();
			handled = true;
		} else {
			handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Cancelled or failed results are ignored, keeping the current selections.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// refreshView reads the city from the settings, which the picker fills once the server
			// has the city, so the picked name is shown from the result until then.
			case 1: // Select city
				citySet = true;
				refreshView();
				mCityTv.setText(data.getStringExtra("city"));
				break;
			// Cases 2 and 3 merge identically: a missing extra keeps the previous value, and
			// vehicleType changes only when a vehicle is known.
			case 2:
				if (data != null) {
					Vehicle newVehicle = data.getParcelableExtra("vehicle");
					vehicle = newVehicle == null ? vehicle : newVehicle;
					DriverService newDriverService = data.getParcelableExtra("driver_service");
					driverService = newDriverService == null ? driverService : newDriverService;

					if (vehicle != null) {
						vehicleType = vehicle.getType();
					}
					refreshView();
				}
				break;
			case 3:
				if (data != null) {
					Vehicle newVehicle = data.getParcelableExtra("vehicle");
					vehicle = newVehicle == null ? vehicle : newVehicle;
					DriverService newDriverService = data.getParcelableExtra("driver_service");
					driverService = newDriverService == null ? driverService : newDriverService;

					if (vehicle != null) {
						vehicleType = vehicle.getType();
					}
					refreshView();
				}
				break;
			case 4: // Verification finished, close this activity.
				finish();
				break;
			default:
				break;
			}
		}
	}

	@OnClick(R.id.reg_service_panel)
	void editService() {
		VehicleEditActivity.launchEditForResult(this, 4, 3, 3, vehicle, driverService);
	}

	@OnClick(R.id.reg_vehicle_type_panel)
	void editVehicleType() {
		VehicleEditActivity.launchEditForResult(this, 9, 1, 3, vehicle, driverService);
	}

	/**
	 * The picked city comes back as case 1 of onActivityResult.
	 */
	@OnClick(R.id.reg_self_city_panel)
	void editCity() {
		AppPreferences prefs = DradetorCityApp.getPrefs();
		CityPickerActivity.startPickerForResult(this, prefs.getCityCode(), prefs.getCity(), 1);
	}

	@OnClick(R.id.reg_next)
	void next() {
		// Trimmed, so an all-space name is rejected. The name is checked before the vehicle, and
		// only the first problem is shown.
		String name = mNameEt.getText().toString().trim();
		if (TextUtils.isEmpty(name)) {
			showMessage(R.string.reg_name_must_fill);
		} else if (vehicleType == -1) {
			showMessage(R.string.reg_vehicle_must_fill);
		} else {
			// With no network nothing is submitted and no loading dialog is shown.
			if (checkNetwork(true)) {
				submitting = true;
				showProgressDialog(null, getString(R.string.reg_submitting), true);
				DriverRepository.getInstance(this).updateName(name);
			}
		}
	}

	/**
	 * The reference is cleared only when the dialog is still showing; a dismissed dialog keeps its
	 * reference until the next call.
	 */
	private void dismissDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
			dialog = null;
		}
	}

	private void showMessage(int msgStrId) {
		// Keeps at most one alert on screen at a time.
		dismissDialog();

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(null).setMessage(msgStrId);
		builder.setPositiveButton(R.string.confirm, null);
		dialog = builder.show();
	}

	/**
	 * Services are joined with commas in a fixed order, e.g. furniture and bulky goods give
	 * "<furniture>,<bulky goods>". A service object with nothing enabled shows an empty string; no
	 * service object clears the text.
	 */
	private void refreshView() {
		mCityTv.setText(DradetorCityApp.getPrefs().getCity());

		if (vehicle != null) {
			mVehicleTypeTv.setText(Vehicle.parseTextId(vehicle.getType()));
		} else {
			mVehicleTypeTv.setText((CharSequence) null);
		}

		if (driverService != null) {
			List<String> services = new ArrayList<String>();

			if (driverService.isFurnitureService()) {
				services.add(getString(R.string.service_furniture));
			}
			if (driverService.isAirConditionerService()) {
				services.add(getString(R.string.service_air_conditioner));
			}
			if (driverService.isBulkyGoodsService()) {
				services.add(getString(R.string.service_bulky_goods));
			}

			StringBuilder builder = new StringBuilder();
			if (services.size() > 0) {
				builder.append(services.get(0));
				for (int i = 1; i < services.size(); i++) {
					builder.append(",").append(services.get(i));
				}
			}

			mServiceTypeTv.setText(builder.toString());
		} else {
			mServiceTypeTv.setText((CharSequence) null);
		}
	}
}
