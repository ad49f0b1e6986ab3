/*
 * Binds VerifyActivity's ten view fields to views found in the given source. It attaches click
 * listeners to the three photo views and the confirm view, and a text watcher to the plate field.
 * Every lookup is required, so inject must run only once a layout holding all these ids is in
 * place; reset later drops the field references.
 */
package com.dradetor.eunkecity4driver.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dradetor.eunkecity4driver.R;

public class VerifyActivity$$ViewInjector {
    /**
     * ButterKnife's findRequiredView throws when the id is not found in source, and the quoted
     * description goes into its error. A layout that lacks any of these ids therefore stops
     * injection at that view. Each view is cast to its field's type right after the lookup.
     */
    public static void inject(ButterKnife.Finder finder, final com.dradetor.eunkecity4driver.activity.VerifyActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
        target.mRootView = view;
        view = finder.findRequiredView(source, R.id.verify_licence_status, "field 'mLicenceVerifyStatusTv'");
        target.mLicenceVerifyStatusTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.verify_licence, "field 'mLicenceIv' and method 'editLicenceImage'");
        target.mLicenceIv = (ImageView) view;
        view.setOnClickListener(new EditLicenceImageClickListener(target));
        view = finder.findRequiredView(source, R.id.verify_vehicle_licence_status, "field 'mVehicleLicenceStatusTv'");
        target.mVehicleLicenceStatusTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.verify_vehicle_licence, "field 'mVehicleLicenceIv' and method 'editVehicleLicenceImage'");
        target.mVehicleLicenceIv = (ImageView) view;
        view.setOnClickListener(new EditVehicleLicenceImageClickListener(target));
        view = finder.findRequiredView(source, R.id.verify_vehicle_img_status, "field 'mVehicleImageStatusTv'");
        target.mVehicleImageStatusTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.verify_vehicle_img, "field 'mVehicleImageIv' and method 'editVehicleImage'");
        target.mVehicleImageIv = (ImageView) view;
        view.setOnClickListener(new EditVehicleImageClickListener(target));
        view = finder.findRequiredView(source, R.id.verify_plate_prefix, "field 'mPlatePrefixSpinner'");
        target.mPlatePrefixSpinner = (Spinner) view;
        view = finder.findRequiredView(source, R.id.verify_plate, "field 'mPlateEt' and method 'plateChanged'");
        target.mPlateEt = (EditText) view;
        ((TextView) view).addTextChangedListener(new PlateTextWatcher(target));
        view = finder.findRequiredView(source, R.id.verify_confirm, "field 'mSubmitView' and method 'submit'");
        target.mSubmitView = view;
        view.setOnClickListener(new SubmitClickListener(target));
    }
    /**
     * Sets every field that inject filled back to null. Listeners already attached to the views
     * are left in place.
     */
    public static void reset(com.dradetor.eunkecity4driver.activity.VerifyActivity target) {
        target.mRootView = null;
        target.mLicenceVerifyStatusTv = null;
        target.mLicenceIv = null;
        target.mVehicleLicenceStatusTv = null;
        target.mVehicleLicenceIv = null;
        target.mVehicleImageStatusTv = null;
        target.mVehicleImageIv = null;
        target.mPlatePrefixSpinner = null;
        target.mPlateEt = null;
        target.mSubmitView = null;
    }
}
