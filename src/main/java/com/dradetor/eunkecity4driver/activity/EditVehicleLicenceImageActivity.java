/*
 * Loads the vehicle from the start intent, or from the saved state after recreation, and fills the
 * licence photo, verify status and plate fields. It then waits on three paths: the photo popup,
 * which leads through picking and cropping to an upload; the prefix popup; and the save button.
 * Both uploads go through DriverRepository and come back as a VehicleUpdateEvent on the main
 * thread, which replaces the vehicle and redraws the screen. Only one popup is tracked in popup,
 * and it is closed before another opens and in onDestroy.
 */
package com.dradetor.eunkecity4driver.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dradetor.eunkecity4driver.DriverRepository;
import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.bean.Vehicle;
import com.dradetor.eunkecity4driver.dialog.PhotoPickerPopup;
import com.dradetor.eunkecity4driver.dialog.SelectPlatePrefixPopup;
import com.dradetor.eunkecity4driver.event.VehicleUpdateEvent;
import com.dradetor.eunkecitylib.activity.BaseActivity;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

/**
 * The vehicle licence photo, uploaded as soon as it is picked and cropped, and the plate number
 * (a prefix from SelectPlatePrefixPopup and the rest typed), saved with the vehicle.
 */
public class EditVehicleLicenceImageActivity extends BaseActivity {

    @InjectView(R.id.licence_photo)
    ImageView mLicenceIv;
    @InjectView(R.id.licence_verify_status)
    TextView mLicenceStatusTv;
    @InjectView(R.id.plate_prefix)
    TextView mPlatePrefixTv;
    @InjectView(R.id.plate_number)
    EditText mPlateEt;
    @InjectView(R.id.root_view)
    View mRootView;

    private PopupWindow popup = null;
    private DriverRepository driverRepository = null;
    private Vehicle vehicle;

    /**
     * The vehicle travels as a Parcelable extra named vehicle. Null is allowed; savePlate then
     * creates a new one.
     */
    public static void start(Activity activity, Vehicle vehicle) {
        Intent intent = new Intent(activity, EditVehicleLicenceImageActivity.class);
        intent.putExtra("vehicle", vehicle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_vehicle_licence_image);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        ButterKnife.inject(this);

        vehicle = getIntent().getParcelableExtra("vehicle");
        if (savedInstanceState != null) {
            // The saved vehicle wins over the intent extra, so a vehicle replaced by a
            // VehicleUpdateEvent survives a rotation.
            vehicle = savedInstanceState.getParcelable("vehicle");
        }
        // The first entry of the plate_prefix array is the default prefix, used when there is no
        // plate yet.
        mPlatePrefixTv.setText(getResources().getStringArray(R.array.plate_prefix)[0]);
        // The plate is one prefix character and the rest.
        if (vehicle != null && !TextUtils.isEmpty(vehicle.getPlateNumber())) {
            // For the plate A12345 the prefix text becomes A and the field 12345.
            mPlatePrefixTv.setText(vehicle.getPlateNumber().substring(0, 1));
            mPlateEt.setText(vehicle.getPlateNumber().substring(1));
        }

        driverRepository = DriverRepository.getInstance(this);
        loadLicenceImage();
        // Registration comes last, after the views and the repository that onEventMainThread uses
        // are ready.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("vehicle", vehicle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An open popup is dismissed so that it does not outlive the activity window.
        dismissPopup();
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
     * in place and uploaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or crop, or a result without a Uri, does nothing.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        if (requestCode == 1) {
            CropImageActivity.start(this, data.getData(), 2);
        } else if (requestCode == 2) {
            Picasso.with(this)
                    .load(data.getData())
                    .resizeDimen(R.dimen.certification_photo_size, R.dimen.certification_photo_size)
                    .centerCrop()
                    .into(mLicenceIv);
            // The file path of the cropped Uri is what gets uploaded. The photo shown above is the
            // local file until the answer's vehicle redraws it through loadLicenceImage.
            driverRepository.uploadVehicleLicenceImg(data.getData().getPath());
        }
    }

    /**
     * Both the licence upload and the plate save answer with the saved vehicle.
     */
    public void onEventMainThread(VehicleUpdateEvent event) {
        dismissProgressDialog();
        if (event.isSuccessful() && event.getVehicle() != null) {
            // The vehicle from the answer replaces the local one, so later plate saves send it.
            vehicle = event.getVehicle();
            loadLicenceImage();
            showToast(R.string.updating_vehicle_success);
        } else {
            showToast(R.string.updating_vehicle_failure);
        }
    }

    @OnClick(R.id.licence_photo)
    void editLicenceImg() {
        // Any popup already open is closed first, so popup only ever tracks one.
        dismissPopup();
        PhotoPickerPopup photoDialog = PhotoPickerPopup.show(this, mRootView);
        photoDialog.setPhotoSourceListener(new VehicleLicencePhotoDialogListener(this, 1, 1));
        popup = photoDialog;
    }

    @OnClick(R.id.plate_prefix)
    void selectPlatePrefix() {
        dismissPopup();
        SelectPlatePrefixPopup prefixPopup = SelectPlatePrefixPopup.show(this, mRootView);
        prefixPopup.setOnPrefixSelectedListener(new PlatePrefixPopupListener(this));
        popup = prefixPopup;
    }

    @OnClick(R.id.plate_save)
    void savePlate() {
        String number = mPlateEt.getText().toString().trim();
        // A blank number or a failed network check stops here without touching the vehicle.
        if (TextUtils.isEmpty(number) || !checkNetwork(true)) {
            return;
        }
        if (vehicle == null) {
            vehicle = new Vehicle();
        }
        // With prefix A and typed 12345, the saved plate is A12345. The answer's event handler
        // closes the progress dialog.
        vehicle.setPlateNumber(mPlatePrefixTv.getText().toString() + number);
        showProgressDialog(null, getString(R.string.updating_vehicle), true);
        driverRepository.uploadVehicle(vehicle);
    }

    /**
     * Only status 1 counts as verified.
     */
    private void loadLicenceImage() {
        if (vehicle == null) {
            return;
        }
        // With no 300 image URL, the photo already shown is left as it is.
        if (!TextUtils.isEmpty(vehicle.getVehicleLicenceImage300())) {
            Picasso.with(this)
                    .load(vehicle.getVehicleLicenceImage300())
                    .resizeDimen(R.dimen.certification_photo_size, R.dimen.certification_photo_size)
                    .centerCrop()
                    .into(mLicenceIv);
        }
        mLicenceStatusTv.setText(vehicle.getCertificateVerifyStatus() == Vehicle.VEHICLE_CERTIFICATE_VERIFIED
                ? R.string.certification_verified : R.string.certification_not_verified);
    }

    private void dismissPopup() {
        // popup is cleared only when it was still showing.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
            popup = null;
        }
    }
}
