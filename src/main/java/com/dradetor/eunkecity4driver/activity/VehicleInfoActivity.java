/*
 * Keeps one Vehicle in the field vehicle and redraws the photo, type and plate from it through
 * refreshViews. The value comes first from the launch extra, then from saved state, then from the
 * JSON cached in prefs. VehicleInfoEvent and VehicleUpdateEvent later replace it on the main
 * thread. A photo change goes through a picker popup, then a crop screen, then uploadCarImg. Type
 * and licence edits are handed to other screens.
 */
package com.dradetor.eunkecity4driver.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dradetor.eunkecity4driver.DradetorCityApp;
import com.dradetor.eunkecity4driver.DriverRepository;
import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.bean.Vehicle;
import com.dradetor.eunkecity4driver.dialog.PhotoPickerPopup;
import com.dradetor.eunkecity4driver.event.VehicleInfoEvent;
import com.dradetor.eunkecity4driver.event.VehicleUpdateEvent;
import com.dradetor.eunkecitylib.activity.BaseActivity;
import com.google.gson.GsonBuilder;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

/**
 * The driver's vehicle: its photo, type, and licence with the plate number. Shows the cached
 * vehicle at once, then the one driver/getCar returns, and each vehicle that an edit saves.
 */
public class VehicleInfoActivity extends BaseActivity {

    @InjectView(R.id.root_view)
    View mRootView;
    @InjectView(R.id.vehicle_photo)
    ImageView mVehicleIv;
    @InjectView(R.id.vehicle_type)
    TextView mTypeTv;
    @InjectView(R.id.vehicle_plate)
    TextView mPlateTv;

    /**
     * The popup opened by editVehicleImg. It is held so that it can be closed before a new one
     * opens and when the screen is destroyed.
     */
    private PhotoPickerPopup photoDialog = null;
    private DriverRepository driverRepository = null;
    /**
     * The vehicle on screen. It is null until a source in onCreate or an event supplies one, and
     * it is kept across recreation.
     */
    private Vehicle vehicle;

    /**
     * With no vehicle, the screen starts from the cached one.
     */
    public static void launch(Activity activity, Vehicle vehicle) {
        Intent intent = new Intent(activity, VehicleInfoActivity.class);
        intent.putExtra("vehicle", vehicle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_info);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        ButterKnife.inject(this);

        vehicle = getIntent().getParcelableExtra("vehicle");
        // Saved state wins over the extra, so a recreated screen keeps a vehicle it got from an
        // event. If the saved one is null, the cache is still tried.
        if (savedInstanceState != null) {
            vehicle = savedInstanceState.getParcelable("vehicle");
        }
        if (vehicle == null) {
            String json = DradetorCityApp.getPrefs().getVehicle();
            // A missing or empty cached string leaves vehicle null, and refreshViews then draws
            // nothing.
            if (!TextUtils.isEmpty(json)) {
                vehicle = new GsonBuilder().disableHtmlEscaping().create().fromJson(json, Vehicle.class);
            }
        }
        refreshViews();

        driverRepository = DriverRepository.getInstance(this);
        // Registered before fetchVehicle, so a reply event cannot arrive while nothing is
        // subscribed.
        EventBus.getDefault().register(this);
        driverRepository.fetchVehicle();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the latest vehicle, including one delivered by an event, so recreation shows it
        // rather than the launch extra.
        outState.putParcelable("vehicle", vehicle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popup is closed first so that its window does not outlive the activity.
        dismissDialog();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Code 1 is the picked photo and starts cropping with 2; code 2 is the cropped photo, shown
     * in place and uploaded as the car photo.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or crop, or a result without a URI, changes nothing.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        if (requestCode == 1) {
            CropImageActivity.start(this, data.getData(), 2);
        } else if (requestCode == 2) {
            // Shows the cropped image at once, sized and cropped as refreshViews does, before the
            // upload answers.
            Picasso.with(this)
                    .load(data.getData())
                    .resizeDimen(R.dimen.update_profile_item_height, R.dimen.update_profile_item_height)
                    .centerCrop()
                    .into(mVehicleIv);
            // The URI's path is passed on as a file path, so this expects a file URI from the crop
            // screen.
            driverRepository.uploadCarImg(data.getData().getPath());
        }
    }

    public void onEventMainThread(VehicleInfoEvent event) {
        // A failed fetch, or a reply without a vehicle, keeps the vehicle already shown.
        if (event.isSuccessful() && event.getVehicle() != null) {
            vehicle = event.getVehicle();
            refreshViews();
        }
    }

    public void onEventMainThread(VehicleUpdateEvent event) {
        // Follows the same rule as the VehicleInfoEvent handler: only a successful reply with a
        // vehicle replaces the current one.
        if (event.isSuccessful() && event.getVehicle() != null) {
            vehicle = event.getVehicle();
            refreshViews();
        }
    }

    @OnClick(R.id.vehicle_photo_item)
    void editVehicleImg() {
        // Closing any open popup first keeps at most one picker on screen.
        dismissDialog();
        photoDialog = PhotoPickerPopup.show(this, mRootView);
        photoDialog.setPhotoSourceListener(new VehiclePhotoSourceListener(this));
    }

    @OnClick(R.id.vehicle_type_item)
    void editVehicleType() {
        // Passes the current vehicle, which may still be null if no source supplied one.
        VehicleEditActivity.launchEdit(this, 9, 1, vehicle, null);
    }

    @OnClick(R.id.vehicle_licence_item)
    void editVehicleLicence() {
        EditVehicleLicenceImageActivity.start(this, vehicle);
    }

    /**
     * A vehicle with no type yet (0) shows no type.
     */
    private void refreshViews() {
        if (vehicle == null) {
            return;
        }
        // With no image URL, the ImageView keeps what it already shows, such as a photo that was
        // just cropped.
        if (!TextUtils.isEmpty(vehicle.getVehicleImage300())) {
            Picasso.with(this)
                    .load(vehicle.getVehicleImage300())
                    .resizeDimen(R.dimen.update_profile_item_height, R.dimen.update_profile_item_height)
                    .centerCrop()
                    .into(mVehicleIv);
        }
        mTypeTv.setText(vehicle.getType() == 0 ? "" : getString(Vehicle.parseTextId(vehicle.getType())));
        // A null plate number shows as empty text.
        mPlateTv.setText(vehicle.getPlateNumber());
    }

    private void dismissDialog() {
        // The field is cleared only when the popup was still showing.
        if (photoDialog != null && photoDialog.isShowing()) {
            photoDialog.dismiss();
            photoDialog = null;
        }
    }
}
