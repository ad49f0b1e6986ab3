/*
 * Shows the signed-in driver's head image, mobile number and licence from AppPreferences, and
 * routes taps on the profile tiles to other screens. Views are bound in onCreateView.
 * refreshProfileView redraws them after the activity is created, on each resume, and when a
 * session or driver event arrives through EventBus. Driver events also keep a Driver object, which
 * is handed on when the head image is tapped. Most tiles first check sign-in and otherwise start
 * VerifyCodeActivity with this class's name.
 */
package com.dradetor.eunkecity4driver.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dradetor.eunkecity4driver.AppPreferences;
import com.dradetor.eunkecity4driver.DradetorCityApp;
import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.activity.AccountActivity;
import com.dradetor.eunkecity4driver.activity.DriverServiceInfoActivity;
import com.dradetor.eunkecity4driver.activity.MoreActivity;
import com.dradetor.eunkecity4driver.activity.SelfInfoActivity;
import com.dradetor.eunkecity4driver.activity.VerifyCodeActivity;
import com.dradetor.eunkecity4driver.activity.VehicleInfoActivity;
import com.dradetor.eunkecity4driver.bean.Driver;
import com.dradetor.eunkecity4driver.event.DriverEvent;
import com.dradetor.eunkecity4driver.event.DriverProfileEvent;
import com.dradetor.eunkecity4driver.event.SessionChangedEvent;
import com.dradetor.eunkecity4driver.view.RoundedTransformBuilder;
import com.dradetor.eunkecitylib.fragment.BaseNetworkFragment;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import de.greenrobot.event.EventBus;

/**
 * 个人资料
 * 
 */
public class ProfileFragment extends BaseNetworkFragment {

	@InjectView(R.id.profile_mobile)
	TextView mMobileTv;
	@InjectView(R.id.profile_licence)
	TextView mLicenceTv;

	@InjectView(R.id.profile_grid)
	View mGridLayout;
	@InjectView(R.id.profile_head_img)
	ImageView mHeadImgIv;

	/**
	 * Last driver received through DriverProfileEvent or DriverEvent. It is only handed to
	 * SelfInfoActivity; the text and head image below come from AppPreferences instead.
	 */
	private Driver driver;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_profile, container, false);

		// Must run before refreshProfileView or adjustGridHeight, since both dereference the
		// injected views.
		ButterKnife.inject(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// First fill of the profile text and image; Picasso needs the host activity, which exists
		// by now.
		refreshProfileView();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// 注册事件处理
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDetach() {
		super.onDetach();

		// 注销事件处理
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The grid is resized from the current display size each time the fragment resumes, before
		// the views are refreshed.
		adjustGridHeight();
		refreshProfileView();
	}

	/**
	 * EventBus finds handlers by the onEventMainThread name and calls them on the UI thread, so
	 * they may touch views directly.
	 */
	public void onEventMainThread(SessionChangedEvent event) {
		// 刷新UI
		refreshProfileView();
	}

	/**
	 * A profile event replaces the stored driver outright; an event with a null driver keeps the
	 * old one but still refreshes the view.
	 */
	public void onEventMainThread(final DriverProfileEvent event) {
		if (getActivity() != null) {
			if (event.getDriver() != null) {
				driver = event.getDriver();
			}
			refreshProfileView();
		}
	}

	public void onEventMainThread(DriverEvent driverEvent) {
		// Ignores events that arrive while detached or that carry no driver.
		if (getActivity() == null || driverEvent == null || driverEvent.getDriver() == null) {
			return;
		}
		Driver received = driverEvent.getDriver();
		// The first driver received is stored as is. Later ones overwrite only the licence, id,
		// licence image, its verify status and both head image fields, so any other fields keep
		// their earlier values.
		if (driver == null) {
			driver = received;
		} else {
			// 只合并基本个人信息
			driver.setDriverLicence(received.getDriverLicence());
			driver.setDriverId(received.getDriverId());
			driver.setDriverLicenceImg(received.getDriverLicenceImg());
			driver.setDriverLicenceVerifyStatus(received.getDriverLicenceVerifyStatus());
			driver.setHeadImg(received.getHeadImg());
			driver.setHeadImg300(received.getHeadImg300());
		}
		refreshProfileView();
	}

	/**
	 * When width exceeds 0.6 of height, the grid is two thirds of the width high and its bottom
	 * row and divider are hidden; otherwise it is square. For 1280x720, 1280 > 432, so the height
	 * is 2560/3 = 853 with integer division. For 720x1280, 720 is not above 768, so the height is
	 * 720.
	 */
	private void adjustGridHeight() {
		int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
		int height = getActivity().getWindowManager().getDefaultDisplay().getHeight();
		// A zero width leaves the layout's own height in place.
		if (width > 0) {
			if (width > height * 0.6) {
				mGridLayout.getLayoutParams().height = width * 2 / 3;
				mGridLayout.findViewById(R.id.profile_bottom_divider).setVisibility(View.GONE);
				mGridLayout.findViewById(R.id.profile_bottom_grids).setVisibility(View.GONE);
			} else {
				mGridLayout.getLayoutParams().height = width;
			}
		}
	}

	@OnClick(R.id.profile_vehicle)
	void editVehicleInfo() {
		// The vehicle tile needs a logged-in session; otherwise the verify-code screen starts,
		// told which class sent it.
		if (DradetorCityApp.getPrefs().isLoggedIn()) {
			VehicleInfoActivity.launch(getActivity(), null);
		} else {
			VerifyCodeActivity.start(getActivity(), getClass().getName());
		}
	}

	@OnClick(R.id.profile_head_img)
	void editSelfInfo() {
		if (!DradetorCityApp.getPrefs().isLoggedIn()) {
			VerifyCodeActivity.start(getActivity(), getClass().getName());
			return;
		}
		// Passes whatever driver the events have stored, which stays null until a driver event
		// arrives.
		SelfInfoActivity.launch(getActivity(), driver);
	}

	@OnClick(R.id.profile_driver_service)
	void editDriverService() {

		// The driver service and wallet tiles gate on a non-empty secret key, not on isLoggedIn as
		// the vehicle and head image tiles do.
		if (TextUtils.isEmpty(DradetorCityApp.getPrefs().getSecretKey())) {
			VerifyCodeActivity.start(getActivity(), getClass().getName());
			return;
		}
		Intent intent = new Intent(getActivity(), DriverServiceInfoActivity.class);
		getActivity().startActivity(intent);
	}

	@OnClick(R.id.profile_wallet)
	void showWallet() {
		if (TextUtils.isEmpty(DradetorCityApp.getPrefs().getSecretKey())) {
			VerifyCodeActivity.start(getActivity(), getClass().getName());
			return;
		}
		Intent intent = new Intent(getActivity(), AccountActivity.class);
		getActivity().startActivity(intent);

	}

	@OnClick(R.id.profile_more)
	void more() {
		// There is no sign-in check, so the more screen opens whether or not a driver is signed
		// in.
		Intent intent = new Intent(getActivity(), MoreActivity.class);
		getActivity().startActivity(intent);
	}

	/**
	 * 刷新基本资料界面
	 */
	private void refreshProfileView() {
		// When signed out, both texts are blanked and the placeholder image is shown. When signed
		// in, the text comes from prefs, and an empty head image URL leaves whatever image the
		// view already shows.
		AppPreferences prefs = DradetorCityApp.getPrefs();

		if (prefs.isLoggedIn()) {
			final String headImg = prefs.getDriverHeadImg();
			// 设置头像
			if (!TextUtils.isEmpty(headImg)) {

				// The corner radius is half the image view's current width, so a 120 px view gets
				// 60 px corners, drawn with a 1 px white border.
				Transformation roundTransform = new RoundedTransformBuilder().borderColor(Color.WHITE).borderWidth(1f).cornerRadius(mHeadImgIv.getWidth() / 2f).oval(false).build();
				// Picasso shows the placeholder while loading, then resizes to the square
				// update_profile_item_height size and crops the centre before the rounded
				// transform applies.
				Picasso.with(getActivity()).load(headImg).transform(roundTransform).placeholder(R.drawable.profile_head_place_holder)
				.resizeDimen(R.dimen.update_profile_item_height, R.dimen.update_profile_item_height).centerCrop().into(mHeadImgIv);
			}

			mMobileTv.setText(prefs.getDriverMobile());
			mLicenceTv.setText(prefs.getDriverLicence());
		} else {
			mMobileTv.setText("");
			mLicenceTv.setText("");
			mHeadImgIv.setImageResource(R.drawable.profile_head_place_holder);
		}
	}
}
