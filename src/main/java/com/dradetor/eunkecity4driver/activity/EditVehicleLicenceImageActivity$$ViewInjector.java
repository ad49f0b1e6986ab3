/*
 * Fills EditVehicleLicenceImageActivity's fields from the layout and sets its click handlers.
 * findRequiredView fails when an id is not found, and the failure names the field or method from
 * the description string. So every id here must exist in the layout given as source.
 */
package com.dradetor.eunkecity4driver.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.dradetor.eunkecity4driver.R;

/**
 * Binds the licence photo and the plate prefix with their click handlers, the status text, the
 * plate number, the save button, and the root view the popups show over.
 */
public class EditVehicleLicenceImageActivity$$ViewInjector {
  public static void inject(Finder finder, final com.dradetor.eunkecity4driver.activity.EditVehicleLicenceImageActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.licence_photo, "field 'mLicenceIv' and method 'editLicenceImg'");
    target.mLicenceIv = (android.widget.ImageView) view;
    // The photo and the prefix views get named listener classes that hold target. The plate_save
    // view below gets only a click handler and no field.
    view.setOnClickListener(new VehicleLicenceImageClickListener(target));
    view = finder.findRequiredView(source, R.id.licence_verify_status, "field 'mLicenceStatusTv'");
    target.mLicenceStatusTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.plate_prefix, "field 'mPlatePrefixTv' and method 'selectPlatePrefix'");
    target.mPlatePrefixTv = (android.widget.TextView) view;
    view.setOnClickListener(new PlatePrefixClickListener(target));
    view = finder.findRequiredView(source, R.id.plate_number, "field 'mPlateEt'");
    target.mPlateEt = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mRootView = view;
    view = finder.findRequiredView(source, R.id.plate_save, "method 'savePlate'");
    // The debouncing base class drops a second tap that comes before the first is handled, so a
    // quick double tap does not send the plate twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.savePlate();
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views.
   */
  public static void reset(com.dradetor.eunkecity4driver.activity.EditVehicleLicenceImageActivity target) {
    target.mLicenceIv = null;
    target.mLicenceStatusTv = null;
    target.mPlatePrefixTv = null;
    target.mPlateEt = null;
    target.mRootView = null;
  }
}
