/*
 * Shows the driver's head photo, driver licence and vehicle licence images, and lets each be
 * replaced by picking, cropping and uploading a new picture. onCreate takes Driver and Vehicle
 * from the intent or saved state, and loadImages fills the three views, falling back to stored
 * preferences for the driver's images. Tapping a photo opens a PhotoPickerPopup tied to an odd
 * request code for that slot. onActivityResult sends a picked image to CropImageActivity with the
 * next even code, and the even-code result shows the crop and uploads it through DriverRepository.
 * The pairs are 1/2 for the vehicle licence, 3/4 for the driver licence and 5/6 for the head
 * photo.
 */
package com.dradetor.eunkecity4driver.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dradetor.eunkecity4driver.DriverRepository;
import com.dradetor.eunkecity4driver.DradetorCityApp;
import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.bean.Driver;
import com.dradetor.eunkecity4driver.bean.Vehicle;
import com.dradetor.eunkecity4driver.dialog.PhotoPickerPopup;
import com.squareup.picasso.Picasso;

/**
 * 车主证件照管理界面
 */
public class EditCertificatePhotoActivity extends AppCompatActivity {

    @InjectView(R.id.certification_photo)
    ImageView mCertificateIv;

    @InjectView(R.id.licence_photo)
    ImageView mLicenceIv;

    @InjectView(R.id.head_img_photo)
    ImageView mHeadImgIv;
    @InjectView(R.id.root_view)
    View mRootView;
    /**
     * At most one popup is tracked; showPhotoDialog closes the previous one before opening
     * another.
     */
    private PhotoPickerPopup photoDialog = null;
    private DriverRepository driverRepository = null;
    private Driver driver;
    private Vehicle vehicle;

    public static void start(Activity activity, Driver driver, Vehicle vehicle) {
        Intent intent = new Intent(activity, EditCertificatePhotoActivity.class);
        intent.putExtra("driver", driver);
        intent.putExtra("vehicle", vehicle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_certificate_photo);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        ButterKnife.inject(this);

        Intent intent = getIntent();
        if (intent != null) {
            driver = intent.getParcelableExtra("driver");
            vehicle = intent.getParcelableExtra("vehicle");
        }

        // Saved state overrides the intent values, restoring whatever onSaveInstanceState stored.
        if (savedInstanceState != null) {
            driver = savedInstanceState.getParcelable("driver");
            vehicle = savedInstanceState.getParcelable("vehicle");
        }

        // Fetched before loadImages and kept for the uploads in onActivityResult.
        driverRepository = DriverRepository.getInstance(this);
        loadImages();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putParcelable("driver", driver);
            outState.putParcelable("vehicle", vehicle);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        if (item.getItemId() == android.R.id.home) {
            finish();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialog();
    }

    private void loadImages() {
        String headImgUrl = null;
        String licenceImgUrl = null;
        // Without a Driver object, the driver URLs come from stored preferences instead; the
        // vehicle image has no such fallback.
        if (driver != null) {
            headImgUrl = driver.getHeadImg300();
            licenceImgUrl = driver.getDriverLicenceImg();
        } else {
            headImgUrl = DradetorCityApp.getPrefs().getDriverHeadImg();
            licenceImgUrl = DradetorCityApp.getPrefs().getDriverLicenceImg();
        }

        // Empty or null URLs are skipped, leaving the view as the layout set it.
        if (!TextUtils.isEmpty(headImgUrl)) {
            Picasso.with(this)
                    .load(headImgUrl)
                    .resizeDimen(R.dimen.certification_photo_size, R.dimen.certification_photo_size)
                    .centerCrop()
                    .into(mHeadImgIv);
        }

        if (!TextUtils.isEmpty(licenceImgUrl)) {
            Picasso.with(this)
                    .load(licenceImgUrl)
                    .resizeDimen(R.dimen.certification_photo_size, R.dimen.certification_photo_size)
                    .centerCrop()
                    .into(mLicenceIv);
        }

        if (vehicle != null && !TextUtils.isEmpty(vehicle.getVehicleLicenceImage300())) {

            Picasso.with(this)
                    .load(vehicle.getVehicleLicenceImage300())
                    .resizeDimen(R.dimen.certification_photo_size, R.dimen.certification_photo_size)
                    .centerCrop()
                    .into(mCertificateIv);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks and crops are ignored, leaving the current image in place.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Odd codes mark a freshly picked photo, which goes to CropImageActivity with code +
            // 1. For example, 1 becomes 2, so the crop result returns to the matching even case.
            case 1:
                if (data != null && data.getData() != null) {
                    CropImageActivity.start(this, data.getData(), 2);
                }
                break;
            case 2:
                if (data != null && data.getData() != null) {

                    // The path of the cropped image's URI is what gets handed to driverRepository.
                    String imgPath = data.getData().getPath();
                    // The cropped image is previewed locally right away, whatever the upload's
                    // outcome.
                    Picasso.with(this)
                            .load(data.getData())
                            .resizeDimen(R.dimen.update_profile_item_height, R.dimen.update_profile_item_height)
                            .centerCrop()
                            .into(mCertificateIv);
                    driverRepository.uploadVehicleLicenceImg(imgPath);
                }
                break;
            case 3:
                if (data != null && data.getData() != null) {
                    CropImageActivity.start(this, data.getData(), 4);
                }
                break;
            case 4:
                if (data != null && data.getData() != null) {
                    // Same preview-then-upload step as case 2, this time for the driver licence
                    // view.
                    String imgPath = data.getData().getPath();
                    Picasso.with(this)
                            .load(data.getData())
                            .resizeDimen(R.dimen.update_profile_item_height, R.dimen.update_profile_item_height)
                            .centerCrop()
                            .into(mLicenceIv);
                    driverRepository.uploadDriverLicenceImg(imgPath);
                }
                break;
            case 5:
                if (data != null && data.getData() != null) {
                    CropImageActivity.start(this, data.getData(), 6);
                }
                break;
            case 6:
                if (data != null && data.getData() != null) {
                    // Same step again, for the head photo view.
                    String imgPath = data.getData().getPath();
                    Picasso.with(this)
                            .load(data.getData())
                            .resizeDimen(R.dimen.update_profile_item_height, R.dimen.update_profile_item_height)
                            .centerCrop()
                            .into(mHeadImgIv);
                    driverRepository.uploadHeadImg(imgPath);
                }
                break;
        }
    }

    @OnClick(R.id.head_img_photo)
    void editHeadImg() {
        // Code 5 pairs with crop code 6 and the head photo view.
        showPhotoDialog(5);
    }

    @OnClick(R.id.certification_photo)
    void editCertificateImg() {
        // Code 1 pairs with crop code 2 and the vehicle licence view, mCertificateIv.
        showPhotoDialog(1);
    }

    @OnClick(R.id.licence_photo)
    void editLicenceImg() {
        // Code 3 pairs with crop code 4 and the driver licence view.
        showPhotoDialog(3);
    }

    void showPhotoDialog(int requestCode) {
        // Closing the old popup first keeps photoDialog pointing at the only open one.
        dismissDialog();
        photoDialog = PhotoPickerPopup.show(this, mRootView);
        // The slot's odd request code is handed to the listener; onActivityResult acts only on
        // codes 1 to 6.
        photoDialog.setPhotoSourceListener(new CertificatePhotoSourceDialogListener(this, requestCode));
    }

    @OnClick(R.id.finish)
    void finishEditing() {
        finish();
    }

    private void dismissDialog() {
        // The reference is cleared only if the popup was still showing; an already closed popup
        // stays referenced until it is replaced.
        if (photoDialog != null && photoDialog.isShowing()) {
            photoDialog.dismiss();
            photoDialog = null;
        }
    }
}
