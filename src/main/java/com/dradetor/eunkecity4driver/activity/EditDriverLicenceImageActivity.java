/*
 * Shows the driver's licence photo with its verification status and lets the driver replace it.
 * onCreate reads the Driver from the intent or saved state, then loadLicenceImage shows the stored
 * image and status text. Tapping the photo opens a PhotoPickerPopup. A picked photo returning with
 * code 3 is sent to CropImageActivity with code 4, and the code-4 result is previewed and uploaded
 * through DriverRepository as the driver licence image.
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
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dradetor.eunkecity4driver.DriverRepository;
import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.bean.Driver;
import com.dradetor.eunkecity4driver.dialog.PhotoPickerPopup;
import com.squareup.picasso.Picasso;

/**
 * 驾驶证照片管理界面
 */
public class EditDriverLicenceImageActivity extends AppCompatActivity {

    @InjectView(R.id.licence_photo)
    ImageView mLicenceIv;

    @InjectView(R.id.licence_verify_status)
    TextView mLicenceStatusTv;

    @InjectView(R.id.root_view)
    View mRootView;

    private PhotoPickerPopup photoDialog = null;
    private DriverRepository driverRepository = null;
    private Driver driver;

    /**
     * The Driver extra may be null; onCreate then shows no image and leaves the status text unset.
     */
    public static void start(Activity activity, Driver driver) {
        Intent intent = new Intent(activity, EditDriverLicenceImageActivity.class);
        intent.putExtra("driver", driver);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_licence_image);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        ButterKnife.inject(this);

        Intent intent = getIntent();
        if (intent != null) {
            driver = intent.getParcelableExtra("driver");
        }

        // Saved state overrides the intent, so a recreated screen keeps the Driver saved by
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            driver = savedInstanceState.getParcelable("driver");
        }

        // Obtained before any upload can happen in onActivityResult.
        driverRepository = DriverRepository.getInstance(this);
        loadLicenceImage();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putParcelable("driver", driver);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialog();
    }

    @OnClick(R.id.licence_photo)
    void editLicenceImg() {
        // Passes code 3 for both sources; onActivityResult has a single case 3 for any picked
        // photo.
        showPhotoDialog(3, 3);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks or crops are ignored, and the current image stays.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 3:
                if (data != null && data.getData() != null) {
                    // The crop result returns as code 4, which the next case handles.
                    CropImageActivity.start(this, data.getData(), 4);
                }
                break;
            case 4:
                if (data != null && data.getData() != null) {
                    String imgPath = data.getData().getPath();
                    // The crop is shown locally at once, whatever the upload's outcome.
                    Picasso.with(this)
                            .load(data.getData())
                            .resizeDimen(R.dimen.update_profile_item_height, R.dimen.update_profile_item_height)
                            .centerCrop()
                            .into(mLicenceIv);
                    driverRepository.uploadDriverLicenceImg(imgPath);
                }
                break;
        }
    }

    private void loadLicenceImage() {
        // With no Driver, both the image and the status text keep the layout's initial state.
        if (driver != null) {
            if (!TextUtils.isEmpty(driver.getDriverLicenceImg300())) {
                Picasso.with(this)
                        .load(driver.getDriverLicenceImg300())
                        .resizeDimen(R.dimen.certification_photo_size, R.dimen.certification_photo_size)
                        .centerCrop()
                        .into(mLicenceIv);
            }

            // Only status 1 counts as verified; 0, 2 or any other value shows the not-verified
            // text.
            if (driver.getDriverLicenceVerifyStatus() == 1) {
                mLicenceStatusTv.setText(R.string.certification_verified);
            } else {
                mLicenceStatusTv.setText(R.string.certification_not_verified);
            }
        }
    }

    void showPhotoDialog(int fromAlbum, int fromCamera) {
        // Closes any open popup first, so photoDialog tracks only the newest one.
        dismissDialog();
        photoDialog = PhotoPickerPopup.show(this, mRootView);
        photoDialog.setPhotoSourceListener(new DriverLicencePhotoDialogListener(this, fromAlbum, fromCamera));
    }

    private void dismissDialog() {
        // The reference is cleared only when the popup was still showing.
        if (photoDialog != null && photoDialog.isShowing()) {
            photoDialog.dismiss();
            photoDialog = null;
        }
    }
}
