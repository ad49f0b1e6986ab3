/*
 * Lets a driver view and replace three verification photos (driver licence, vehicle licence and
 * vehicle) and enter a plate number, showing each item's upload or review status. Each photo uses
 * a pair of request codes: the odd code goes through the photo source dialog, its result is passed
 * to CropImageActivity under the even code, and the cropped path is previewed before the paired
 * runnable runs on confirm. uploadType records which answer is awaited. EventBus events on the
 * main thread then close the progress dialog and either refresh the views from stored preferences
 * or, for the plate, finish with RESULT_OK.
 */
package com.dradetor.eunkecity4driver.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.dradetor.eunkecity4driver.DradetorCityApp;
import com.dradetor.eunkecity4driver.DriverRepository;
import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.bean.Vehicle;
import com.dradetor.eunkecity4driver.bean.VerifyStatusText;
import com.dradetor.eunkecity4driver.event.DriverEvent;
import com.dradetor.eunkecity4driver.event.VehicleUpdateEvent;
import com.dradetor.eunkecitylib.base.BaseActivity;
import com.google.gson.GsonBuilder;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.io.File;

public class VerifyActivity extends BaseActivity {

    @InjectView(R.id.root_view)
    View mRootView;
    @InjectView(R.id.verify_licence_status)
    TextView mLicenceVerifyStatusTv;
    @InjectView(R.id.verify_licence)
    ImageView mLicenceIv;
    @InjectView(R.id.verify_vehicle_licence_status)
    TextView mVehicleLicenceStatusTv;
    @InjectView(R.id.verify_vehicle_licence)
    ImageView mVehicleLicenceIv;
    @InjectView(R.id.verify_vehicle_img_status)
    TextView mVehicleImageStatusTv;
    @InjectView(R.id.verify_vehicle_img)
    ImageView mVehicleImageIv;
    @InjectView(R.id.verify_plate_prefix)
    Spinner mPlatePrefixSpinner;
    @InjectView(R.id.verify_plate)
    EditText mPlateEt;
    @InjectView(R.id.verify_confirm)
    View mSubmitView;

    /**
     * Cleared in onDestroy. The reference is reset only when the dialog was showing at that time.
     */
    private Dialog loadingDialog = null;
    /**
     * Stays 0 until onCreate reads the launch extra. A launch without the extra falls back to
     * TYPE_AUDIT, and saved state overrides both.
     */
    private int type = 0;
    /**
     * Selects review-status text in refreshViews. Any other type shows only uploaded or not
     * uploaded.
     */
    private static final int TYPE_AUDIT = 2;
    /**
     * 修改行驶证照片
     */
    private static final int REQ_COD_EDIT_VEHICLE_LICENCE_IMG = 1;
    /**
     * The even code of each pair carries the crop result back to onActivityResult, which then
     * shows the preview.
     */
    private static final int REQ_COD_RESULT_EDIT_VEHICLE_LICENCE_IMG = 2;
    /**
     * 修改驾驶证照片
     */
    private static final int REQ_COD_EDIT_DRIVER_LICENCE_IMG = 3;
    private static final int REQ_COD_RESULT_EDIT_DRIVER_LICENCE_IMG = 4;
    /**
     * 修改车辆照片
     */
    private static final int REQ_COD_EDIT_VEHICLE_IMG = 5;
    private static final int REQ_COD_RESULT_EDIT_VEHICLE_IMG = 6;

    /**
     * The type extra chooses how statuses are shown. reqCode comes back to the caller's
     * onActivityResult with RESULT_OK after a plate is saved, or on submit when the vehicle
     * already has a plate.
     */
    public static void start(Activity activity, int type, int reqCode) {
        Intent intent = new Intent(activity, VerifyActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, reqCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, because every injected view is a
        // required lookup.
        setContentView(R.layout.activity_verify);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        ButterKnife.inject(this);
        platePrefixes = getResources().getStringArray(R.array.plate_prefix);
        ArrayAdapter<String> prefixSpinnerAdapter = new ArrayAdapter<String>(this, R.layout.card_type_item, R.id.card_type, platePrefixes);
        mPlatePrefixSpinner.setAdapter(prefixSpinnerAdapter);
        mPlatePrefixSpinner.setSelection(0);
        // The prefix defaults to the first array entry so that a plate can be built before the
        // spinner reports a selection.
        platePrefix = platePrefixes[0];
        mPlatePrefixSpinner.setOnItemSelectedListener(new PlatePrefixSpinnerListener(this));
        // Submit starts disabled. plateChanged enables it once the plate field holds text, which
        // can happen when refreshViews fills in a stored plate.
        mSubmitView.setEnabled(false);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", TYPE_AUDIT);
        }
        // A recreated activity keeps the type it was saved with rather than the one in the launch
        // intent.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type", TYPE_AUDIT);
        }
        driverRepository = DriverRepository.getInstance(this);
        if (savedInstanceState != null) {
            licencePath = savedInstanceState.getString("licence");
            vehicleLicencePath = savedInstanceState.getString("vehicle_licence");
            vehicleImagePath = savedInstanceState.getString("vehicle_img");
            // The restored prefix replaces the default first entry, while the spinner itself stays
            // at position 0.
            platePrefix = savedInstanceState.getString("plate_prefix");
        }
        // Runs after state is restored, so refreshViews can clear platePrefix when the stored
        // vehicle already has a plate.
        refreshViews();
        // Registration comes last, after the views are ready for the event handlers. It is
        // balanced by the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The keys must match those read in onCreate. Crop paths, type and prefix survive
        // recreation; uploadType does not.
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putString("licence", licencePath);
            outState.putString("vehicle_licence", vehicleLicencePath);
            outState.putString("vehicle_img", vehicleImagePath);
            outState.putInt("type", type);
            outState.putString("plate_prefix", platePrefix);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean rtn = false;
        // The action bar's home button closes the screen without setting a result.
        if (item.getItemId() == android.R.id.home) {
            finish();
            rtn = true;
        } else {
            rtn = super.onOptionsItemSelected(item);
        }
        return rtn;
    }

    @Override
    protected void onDestroy() {
        // Dismisses every dialog this screen may still show, so none outlives the activity.
        // Unregistering stops events from reaching a destroyed screen.
        super.onDestroy();
        dismissDialog();
        dismissProgressDialog();
        dismissLoadingDialog();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Parsed from the stored vehicle JSON. It keeps its previous value when that JSON is empty or
     * fails to parse.
     */
    private Vehicle vehicle;

    private void refreshViews() {
        // Parse errors are swallowed, so a bad stored value leaves the screen showing placeholders
        // or the earlier vehicle instead of failing.
        String json = DradetorCityApp.getPrefs().getVehicle();
        try {
            if (!TextUtils.isEmpty(json)) {
                vehicle = new GsonBuilder().disableHtmlEscaping().create().fromJson(json, Vehicle.class);
            }
        } catch (Exception e) {
        }
        String vehicleImg = vehicle == null ? null : vehicle.getVehicleImage300();
        String vehicleLicenceImg = vehicle == null ? null : vehicle.getVehicleLicenceImage300();
        String licenceImg = DradetorCityApp.getPrefs().getDriverLicenceImg();
        if (!TextUtils.isEmpty(vehicleImg)) {
            // Remote images load into a square of verify_img_width on each side, center-cropped,
            // with the matching placeholder shown while loading. An empty URL shows only the
            // placeholder.
            Picasso.with(this).load(vehicleImg).placeholder(R.drawable.verify_vehicle_placeholder).resizeDimen(R.dimen.verify_img_width, R.dimen.verify_img_width).centerCrop().into(mVehicleImageIv);
        } else {
            mVehicleImageIv.setImageResource(R.drawable.verify_vehicle_placeholder);
        }
        if (!TextUtils.isEmpty(vehicleLicenceImg)) {
            Picasso.with(this).load(vehicleLicenceImg).placeholder(R.drawable.verify_vehicle_licence_placeholder).resizeDimen(R.dimen.verify_img_width, R.dimen.verify_img_width).centerCrop().into(mVehicleLicenceIv);
        } else {
            mVehicleLicenceIv.setImageResource(R.drawable.verify_vehicle_licence_placeholder);
        }
        if (!TextUtils.isEmpty(licenceImg)) {
            Picasso.with(this).load(licenceImg).placeholder(R.drawable.verify_licence_placeholder).resizeDimen(R.dimen.verify_img_width, R.dimen.verify_img_width).centerCrop().into(mLicenceIv);
        } else {
            mLicenceIv.setImageResource(R.drawable.verify_licence_placeholder);
        }
        // In audit mode each item shows its review status, with 0 used when no vehicle is parsed.
        // The licence status also falls back to 0 then, even though it is read from the app. The
        // vehicle is reviewed through its licence, so its photo shows the licence's status.
        if (type == TYPE_AUDIT) {
            int vehicleVerifyStatus = vehicle == null ? 0 : vehicle.getCertificateVerifyStatus();
            int vehicleLicenceVerifyStatus = vehicle == null ? 0 : vehicle.getCertificateVerifyStatus();
            // Each status code is turned into text by VerifyStatusText.getText. A missing image
            // overrides any status with not uploaded.
            int licenceVerifyStatus = vehicle == null ? 0 : DradetorCityApp.getPrefs().getLicenceStatus();
            mVehicleImageStatusTv.setText(TextUtils.isEmpty(vehicleImg) ? R.string.verify_not_uploaded : VerifyStatusText.getText(vehicleVerifyStatus));
            mLicenceVerifyStatusTv.setText(TextUtils.isEmpty(licenceImg) ? R.string.verify_not_uploaded : VerifyStatusText.getText(licenceVerifyStatus));
            mVehicleLicenceStatusTv.setText(TextUtils.isEmpty(vehicleLicenceImg) ? R.string.verify_not_uploaded : VerifyStatusText.getText(vehicleLicenceVerifyStatus));
        } else {
            mLicenceVerifyStatusTv.setText(TextUtils.isEmpty(licenceImg) ? R.string.verify_not_uploaded : R.string.verify_uploaded);
            mVehicleLicenceStatusTv.setText(TextUtils.isEmpty(vehicleLicenceImg) ? R.string.verify_not_uploaded : R.string.verify_uploaded);
            mVehicleImageStatusTv.setText(TextUtils.isEmpty(vehicleImg) ? R.string.verify_not_uploaded : R.string.verify_uploaded);
        }
        // A stored plate locks the field and hides the prefix spinner. The prefix becomes empty so
        // the stored plate is not prefixed twice.
        if (vehicle != null && !TextUtils.isEmpty(vehicle.getPlateNumber())) {
            mPlateEt.setText(vehicle.getPlateNumber());
            mPlateEt.setEnabled(false);
            mPlatePrefixSpinner.setVisibility(View.GONE);
            platePrefix = "";
        }
    }

    public void onEventMainThread(DriverEvent event) {
        // Only the answer to this screen's licence upload (-4) belongs to it. Others are ignored.
        if (uploadType == -4) {
            dismissProgressDialog();
            if (!event.isSuccessful()) {//上传失败
                showToast(R.string.verify_uploading_licence_failed);
            } else {
                refreshViews();
            }
        }
    }

    //-1 车辆照片 -2 车牌号 -3 行驶证照片
    public void onEventMainThread(VehicleUpdateEvent event) {
        // Success on -2 ends the screen with RESULT_OK, while success on -1 or -3 reloads the
        // images and statuses.
        if (uploadType == -1 || uploadType == -2 || uploadType == -3) {
            dismissProgressDialog();
            if (event.isSuccessful()) {
                if (uploadType == -2) {
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    refreshViews();
                }
            } else if (uploadType == -2) {//车牌号重复
                // This code means the plate is already taken. It is shown as a message with a fixed
                // number appended, unlike the plain toast used for other failures.
                if (event.getResultCode() == 90008) {
                    showMessage(getString(R.string.verify_update_plate_duplicated) + "4000000000");
                } else {
                    showToast(R.string.verify_update_plate_failed);
                }
            } else if (uploadType == -3) {//行驶证照片
                showToast(R.string.verify_uploading_vehicle_licence_img_failed);
            } else {
                showToast(R.string.verify_uploading_car_img_failed);
            }
        }
    }

    /**
     * Local paths of the cropped images, set from the crop result's Uri before the preview is
     * shown.
     */
    String licencePath, vehicleLicencePath, vehicleImagePath;
    DriverRepository driverRepository;
    /**
     * The answer that the upload in flight waits for, set by the runnables and the plate confirm:
     * -1, -2 or -3 as in the VehicleUpdateEvent handler, -4 the driver licence's DriverEvent.
     */
    int uploadType = 0;
    /**
     * Loaded from the plate_prefix array in onCreate and used as the spinner's entries.
     */
    String[] platePrefixes;
    /**
     * Joined in front of the typed plate in submit. For example, prefix X and text 12345 give
     * X12345.
     */
    String platePrefix;

    /**
     * The driver's licence image uses request codes 3/4.
     */
    @OnClick(R.id.verify_licence)
    void editLicenceImage() {
        showPhotoSourceDialog(REQ_COD_EDIT_DRIVER_LICENCE_IMG);
    }

    @OnClick(R.id.verify_vehicle_licence)
    void editVehicleLicenceImage() {
        // The vehicle licence image uses request codes 1 and 2.
        showPhotoSourceDialog(REQ_COD_EDIT_VEHICLE_LICENCE_IMG);
    }

    /**
     * 车辆照片
     */
    @OnClick(R.id.verify_vehicle_img)
    void editVehicleImage() {
        // Request codes 5 and 6.
        showPhotoSourceDialog(REQ_COD_EDIT_VEHICLE_IMG);
    }

    @OnClick(R.id.verify_confirm)
    void submit() {
        // When the vehicle already has a plate there is nothing to send, so the screen closes with
        // RESULT_OK at once.
        if (vehicle != null && !TextUtils.isEmpty(vehicle.getPlateNumber())) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        // Nothing happens without a network. checkNetwork is called with true on every attempt.
        if (checkNetwork(true)) {
            final String plate = platePrefix + mPlateEt.getText().toString();
            dismissDialog();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(null);
            builder.setMessage(getString(R.string.verify_plate_alert) + plate);
            builder.setPositiveButton(R.string.confirm, new PlateConfirmClickListener(this, plate));
            builder.setNegativeButton(R.string.cancel, null);
            // The confirm dialog is kept in dialog, so a later dismissDialog or onDestroy closes
            // it. Cancel only closes it.
            dialog = builder.show();
        }
    }

    @OnTextChanged(value = R.id.verify_plate, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void plateChanged(Editable editable) {
        // Any typed character enables submit, spaces included. Clearing the field disables it
        // again.
        mSubmitView.setEnabled(editable.length() > 0);
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. Each case also needs a result Uri and does
        // nothing without one.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_COD_EDIT_VEHICLE_LICENCE_IMG:
                    if (data != null && data.getData() != null) {
                        // An odd code means a photo was picked or taken. The photo is sent to
                        // cropping under the even code of its pair.
                        CropImageActivity.start(this, data.getData(), REQ_COD_RESULT_EDIT_VEHICLE_LICENCE_IMG);
                    }
                    break;
                case REQ_COD_RESULT_EDIT_VEHICLE_LICENCE_IMG:
                    if (data != null && data.getData() != null) {
                        // An even code means cropping is done. The file path is kept, and the
                        // preview is tied back to the odd code so reselecting starts over.
                        vehicleLicencePath = data.getData().getPath();
                        showPhotoPreviewDialog(REQ_COD_EDIT_VEHICLE_LICENCE_IMG, vehicleLicencePath, new VehicleLicenceImageResultRunnable(this, data));
                    }
                    break;
                case REQ_COD_EDIT_DRIVER_LICENCE_IMG:
                    if (data != null && data.getData() != null) {
                        CropImageActivity.start(this, data.getData(), REQ_COD_RESULT_EDIT_DRIVER_LICENCE_IMG);
                    }
                    break;
                case REQ_COD_RESULT_EDIT_DRIVER_LICENCE_IMG:
                    if (data != null && data.getData() != null) {
                        licencePath = data.getData().getPath();
                        showPhotoPreviewDialog(REQ_COD_EDIT_DRIVER_LICENCE_IMG, licencePath, new DriverLicenceImageResultRunnable(this, data));
                    }
                    break;
                case REQ_COD_EDIT_VEHICLE_IMG:
                    if (data != null && data.getData() != null) {
                        CropImageActivity.start(this, data.getData(), REQ_COD_RESULT_EDIT_VEHICLE_IMG);
                    }
                    break;
                case REQ_COD_RESULT_EDIT_VEHICLE_IMG:
                    if (data != null && data.getData() != null) {
                        vehicleImagePath = data.getData().getPath();
                        showPhotoPreviewDialog(REQ_COD_EDIT_VEHICLE_IMG, vehicleImagePath, new VehicleImageResultRunnable(this, data));
                    }
                    break;
            }
        }
    }

    /**
     * One slot holds the most recent alert, whether photo source, preview or plate confirm. Each
     * builder call first closes the previous one.
     */
    private Dialog dialog = null;

    /**
     * requestCode is the odd code of the photo's pair. The chosen listener uses it to start the
     * picker or camera.
     */
    void showPhotoSourceDialog(final int requestCode) {
        // Closes any open alert first, so the one tracked in dialog is the only one on screen.
        dismissDialog();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View dialogView = View.inflate(this, R.layout.dialog_verify_photo, null);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setTitle(R.string.verify_select_photo_title);
        dialogBuilder.setNegativeButton(R.string.verify_select_photo_local, new LocalPhotoClickListener(this, requestCode));
        dialogBuilder.setPositiveButton(R.string.verify_select_photo_camera, new CameraPhotoClickListener(this, requestCode));
        dialog = dialogBuilder.show();
    }

    private void showPhotoPreviewDialog(final int requestCode, String path, Runnable confirmRunnable) {
        dismissDialog();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View dialogView = View.inflate(this, R.layout.dialog_preview_photo, null);
        ImageView previewIv = (ImageView) dialogView.findViewById(R.id.preview);
        // The cropped file is loaded from local storage into the preview box and scaled to fit
        // inside it without cropping.
        Picasso.with(this).load(Uri.fromFile(new File(path))).centerInside().resizeDimen(R.dimen.verify_photo_preview_width, R.dimen.verify_photo_preview_height).into(previewIv);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setTitle(null);
        // Reselect takes the odd request code, which restarts that photo's flow. Confirm takes the
        // runnable built in onActivityResult for this photo.
        dialogBuilder.setNegativeButton(R.string.verify_photo_reselect, new PhotoReselectClickListener(this, requestCode));
        dialogBuilder.setPositiveButton(R.string.confirm, new PhotoPreviewConfirmListener(this, confirmRunnable));
        dialog = dialogBuilder.show();
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The reference is cleared even when the dialog was not showing, so an alert that was
        // already closed is never dismissed again.
        dialog = null;
    }

}
