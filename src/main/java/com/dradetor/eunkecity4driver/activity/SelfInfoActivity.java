/*
 * Profile screen that holds one Driver, fills its rows from it, and keeps it current through two
 * EventBus events after onCreate asks DriverRepository for a fresh profile. Tapping a row opens
 * the matching editor, or the verify-code screen when the user is not logged in. A head-image
 * change goes from the picker popup to the crop screen (request 4), then to a local preview and an
 * upload. The activity stays registered with EventBus from onCreate to onDestroy so that the
 * refresh results arrive.
 */
package com.dradetor.eunkecity4driver.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dradetor.eunkecity4driver.DriverRepository;
import com.dradetor.eunkecity4driver.DradetorCityApp;
import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.bean.CityBean;
import com.dradetor.eunkecity4driver.bean.Driver;
import com.dradetor.eunkecity4driver.dialog.PhotoPickerPopup;
import com.dradetor.eunkecity4driver.event.DriverEvent;
import com.dradetor.eunkecity4driver.event.DriverProfileEvent;
import com.dradetor.eunkecitylib.activity.BaseActivity;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

/**
 * Shows the driver's head image, name, mobile, licence, verification status and city. Edits
 * require a login, otherwise the login screen is started.
 */
public class SelfInfoActivity extends BaseActivity {

	@InjectView(R.id.head_image)
	ImageView mHeadImgView;
	@InjectView(R.id.root_view)
	View mRootView;
	@InjectView(R.id.self_name)
	TextView mNameTv;
	@InjectView(R.id.self_licence)
	TextView mLicenceTv;
	@InjectView(R.id.self_licence_status)
	TextView mLicenceStatusTv;
	@InjectView(R.id.self_mobile)
	TextView mMobileTv;
	@InjectView(R.id.self_city_label)
	TextView mCityTv;
	
	/**
	 * URI of the cropped head image chosen in this session. Once set, refreshView prefers it over
	 * the server's image, so later profile events do not replace the local preview.
	 */
	private Uri headImageUri = null;

	/**
	 * Only one popup is kept; editHeadImg dismisses any popup that is showing before opening
	 * another.
	 */
	private PhotoPickerPopup imageDialog = null;
	private Driver driver;
	private DriverRepository driverRepository = null;

	public static void launch(Activity activity, Driver driver) {
		Intent intent = new Intent(activity, SelfInfoActivity.class);
		intent.putExtra("driver", driver);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_self_info);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		ButterKnife.inject(this);
		Intent intent = getIntent();
		if(intent != null){
			driver = intent.getParcelableExtra("driver");
		}
		// A saved copy, when present, replaces the intent's driver, so changes merged from events
		// survive recreation.
		if(savedInstanceState != null){
			driver = savedInstanceState.getParcelable("driver");
		}
		driverRepository = DriverRepository.getInstance(this);
		// Registering before refreshProfile means the subscriber already exists when the reply to
		// that request is posted.
		EventBus.getDefault().register(this);
		driverRepository.refreshProfile();
		// Draws from the intent's or saved driver now; the repository's reply redraws later.
		refreshView();
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 3:

				// The picked photo's URI goes on to the crop screen, whose result comes back as
				// request 4.
				if (data != null && data.getData() != null) {
					CropImageActivity
							.start(this, data.getData(), 4);
				}
				break;
			case 4:
				if (data != null && data.getData() != null) {
					// The upload receives the URI's path string as the file path.
					String filePath = data.getData().getPath();
					headImageUri = data.getData();
					Picasso.with(this).load(data.getData()).resizeDimen(R.dimen.update_profile_item_height, R.dimen.update_profile_item_height).centerCrop().into(mHeadImgView);
					driverRepository.uploadHeadImg(filePath);
				}
				break;
				case 5 :
					// The city picker's result only updates the label. The driver's city and the
					// prefs are unchanged here, so a later refreshView shows the driver's city or
					// the stored city again.
					if(data != null){
						String newCity = data.getStringExtra("city");
						mCityTv.setText(newCity);
					}
					break;
			}
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (outState != null) {
			outState.putParcelable("driver", driver);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true with no items inflated shows an empty options menu; the up arrow still
		// reaches onOptionsItemSelected.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean res = false;
		if (item.getItemId() == android.R.id.home) {
			finish();
			res = true;
		} else {
			res = super.onOptionsItemSelected(item);
		}
		return res;
	}

	@OnClick(R.id.head_img_item)
	void editHeadImg() {
		if (DradetorCityApp.getPrefs().isLoggedIn()) {
			dismissImageDialog();
			imageDialog = PhotoPickerPopup.show(this, mRootView);
			imageDialog.setOnPhotoSourceListener(new ImagePickListener(this));
		} else {
			// When not logged in, the verify-code screen is started with this class's name, the
			// same as for the licence and name rows.
			VerifyCodeActivity.start(this, getClass().getName());
		}
	}
	
	@OnClick(R.id.licence_item)
	void editDriverLicence(){
		if (DradetorCityApp.getPrefs().isLoggedIn()) {
			// Needs a loaded driver; a tap before any profile arrives does nothing.
			if(driver != null){
				EditDriverLicenceImageActivity.start(this, driver);
			}
		} else {
			VerifyCodeActivity.start(this, getClass().getName());
		}
	}
	
	@OnClick(R.id.name_item)
	void editName(){
		if (DradetorCityApp.getPrefs().isLoggedIn()) {
			if(driver != null){
				EditTextActivity.start(this, 1, 2, driver);
			}
		} else {
			VerifyCodeActivity.start(this, getClass().getName());
		}
	}
	@OnClick(R.id.mobile_item)
	void editMobile(){
	}
	
	@OnClick(R.id.self_change_city)
	void editCity() {
		// Unlike the other rows, the city picker opens without a login check. It starts from the
		// city code and name stored in prefs, and its result returns as request 5.
		CityPickerActivity.startPickerForResult(this, DradetorCityApp.getPrefs().getCityCode(), DradetorCityApp.getPrefs().getCity(), 5);
	}
	
	/**
	 * Full refresh: the event's driver replaces the current one, and the mobile number is taken
	 * from the event's separate mobile field.
	 */
	public void onEventMainThread(DriverProfileEvent event){
		if(event != null && event.isSuccessful() && event.getDriver() != null){
			this.driver = event.getDriver();
			driver.setMobile(event.getMobile());
			refreshView();
		}
	}
	
	/**
	 * Partial update: when a driver is already held, only licence, id, licence images, verify
	 * status, head images and name are copied, so mobile and city keep their values. A successful
	 * event without a driver still redraws.
	 */
	public void onEventMainThread(DriverEvent event) {
		if (event.isSuccessful()) {
			if (event.getDriver() != null) {
				Driver driverResult = event.getDriver();
				if(driver == null){
					driver = driverResult;
				}else{
					driver.setDriverLicence(driverResult.getDriverLicence());
					driver.setDriverId(driverResult.getDriverId());
					driver.setDriverLicenceImg(driverResult.getDriverLicenceImg());
					driver.setDriverLicenceImg300(driverResult.getDriverLicenceImg300());
					driver.setDriverLicenceVerifyStatus(driverResult.getDriverLicenceVerifyStatus());
					driver.setHeadImg(driverResult.getHeadImg());
					driver.setHeadImg300(driverResult.getHeadImg300());
					driver.setName(driverResult.getName());
				}
				
			}
			refreshView();
		}
	}

	private void refreshView() {
		// With no driver, nothing is drawn and the rows keep their layout text.
		if(driver != null){
			if(headImageUri != null){
				Picasso.with(this).load(headImageUri).resizeDimen(R.dimen.update_profile_item_height, R.dimen.update_profile_item_height).centerCrop().into(mHeadImgView);
			} else if (!TextUtils.isEmpty(driver.getHeadImg300())) {
				Picasso.with(this).load(driver.getHeadImg300()).resizeDimen(R.dimen.update_profile_item_height, R.dimen.update_profile_item_height).centerCrop().into(mHeadImgView);
			}
			mNameTv.setText(driver.getName());
			mMobileTv.setText(driver.getMobile());
			mLicenceTv.setText(driver.getDriverLicence());
			// A verify status of 1 shows verified; every other value shows not verified.
			mLicenceStatusTv.setText(driver.getDriverLicenceVerifyStatus() == 1 ? R.string.certification_verified : R.string.certification_not_verified);
			String cityName = null;
			CityBean city = driver.getCity();
			// The driver's own city wins, and the city stored in prefs is the fallback.
			if(city != null){
				cityName = city.getName();
			}else{
				cityName = DradetorCityApp.getPrefs().getCity();
			}
			mCityTv.setText(cityName);
		}
	}
	
	private void dismissImageDialog() {
		// The reference is cleared only when the popup was showing; otherwise it is kept until the
		// next editHeadImg replaces it.
		if (imageDialog != null && imageDialog.isShowing()) {
			imageDialog.dismiss();
			imageDialog = null;
		}
	}
	
}
