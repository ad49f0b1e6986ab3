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

import com.dradetor.eunkecity4driver.AppSession;
import com.dradetor.eunkecity4driver.DriverApi;
import com.dradetor.eunkecity4driver.DradetorCityApp;
import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.auth.LoginEvent;
import com.dradetor.eunkecity4driver.bean.DriverService;
import com.dradetor.eunkecity4driver.bean.Vehicle;
import com.dradetor.eunkecity4driver.event.ExitEvent;
import com.dradetor.eunkecity4driver.event.LicenceUploadEvent;
import com.dradetor.eunkecitylib.base.BaseActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Registration step for the driver's name, vehicle type, services and city. Leaving it by Back or
 * Up logs the session out and posts ExitEvent.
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

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_reg_self_info);

		// Show up icon
		g().b(true);
		g().a(true);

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
	 * A null event counts as a failed submission. Either way the loading dialog opened in next()
	 * is closed first. onActivityResult case 4 closes this screen once verification finishes.
	 */
	public void onEventMainThread(LicenceUploadEvent event) {
		dismissLoadingDialog();
		if (event != null) {
			VerifyActivity.start(this, 1, 4);
		} else {
			showToast(R.string.reg_submitting_failed);
		}
	}

	/**
	 * Ignored once a city has been picked. Both token and phone must be non-empty before the
	 * session is updated and the login call is made.
	 */
	public void onEventMainThread(LoginEvent event) {
		if (event != null && !citySet) {
			String phone = event.getPhone();
			String token = event.getToken();
			if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(phone)) {
				AppSession appSession = DradetorCityApp.getSession();

				appSession.setToken(token);
				appSession.setPhone(phone);

				DriverApi.getInstance(this).login(phone, token);
				refreshView();
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back abandons registration, so the session is logged out and ExitEvent is posted to
		// other listeners.
		boolean handled = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			DradetorCityApp.getSession().logout();
			EventBus.getDefault().post(new ExitEvent());
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		// Up behaves exactly like Back here: finish, log out and post ExitEvent.
		if (item.getItemId() == android.R.id.home) {
			finish();
			DradetorCityApp.getSession().logout();
			EventBus.getDefault().post(new ExitEvent());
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
			// City is read from the session in refreshView, so only the flag changes here.
			case 1: // Select city
				citySet = true;
				refreshView();
				break;
			// Cases 2 and 3 merge identically: a missing extra keeps the previous value, and
			// vehicleType changes only when a vehicle is known.
			case 2:
				if (data != null) {
					Vehicle newVehicle = (Vehicle) data.getParcelableExtra("vehicle");
					vehicle = newVehicle == null ? vehicle : newVehicle;
					DriverService newDriverService = (DriverService) data.getParcelableExtra("driver_service");
					driverService = newDriverService == null ? driverService : newDriverService;

					if (vehicle != null) {
						vehicleType = vehicle.getType();
					}
					refreshView();
				}
				break;
			case 3:
				if (data != null) {
					Vehicle newVehicle = (Vehicle) data.getParcelableExtra("vehicle");
					vehicle = newVehicle == null ? vehicle : newVehicle;
					DriverService newDriverService = (DriverService) data.getParcelableExtra("driver_service");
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
		VehicleEditActivity.startForResult(this, 4, 3, 3, vehicle, driverService);
	}

	@OnClick(R.id.reg_vehicle_type_panel)
	void editVehicleType() {
		VehicleEditActivity.startForResult(this, 9, 1, 3, vehicle, driverService);
	}

	/**
	 * The picked city comes back as case 1 of onActivityResult.
	 */
	@OnClick(R.id.reg_self_city_panel)
	void editCity() {
		AppSession appSession = DradetorCityApp.getSession();
		CityPickerActivity.startForResult(this, appSession.getCityId(), appSession.getCityName(), 1);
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
				showLoadingDialog(null, getString(R.string.reg_submitting), true);
				DriverApi.getInstance(this).submitName(name);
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
		String cityName = DradetorCityApp.getSession().getCityName();
		mCityTv.setText(cityName);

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
