/*
 * Fills VehicleInfoActivity's root, photo, type and plate fields from the layout, then sets click
 * handlers on three row views that get no field. findRequiredView fails when an id is not found
 * and puts the description string in its message. So each id must be in the layout passed as
 * source.
 */
package com.dradetor.eunkecity4driver.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.dradetor.eunkecity4driver.R;

/**
 * Binds the root view passed to PhotoPickerPopup.show, the photo, type and plate views, and the
 * three rows' click handlers of VehicleInfoActivity.
 */
public class VehicleInfoActivity$$ViewInjector {
  public static void inject(Finder finder, final com.dradetor.eunkecity4driver.activity.VehicleInfoActivity target, Object source) {
    View view;
    // The lookups do not depend on each other. Their order only decides which unfound id is
    // reported first.
    view = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mRootView = view;
    view = finder.findRequiredView(source, R.id.vehicle_photo, "field 'mVehicleIv'");
    target.mVehicleIv = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.vehicle_type, "field 'mTypeTv'");
    target.mTypeTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.vehicle_plate, "field 'mPlateTv'");
    target.mPlateTv = (android.widget.TextView) view;
    // The handler goes on the photo row, not on the vehicle_photo image, so a tap anywhere on the
    // row opens editVehicleImg.
    view = finder.findRequiredView(source, R.id.vehicle_photo_item, "method 'editVehicleImg'");
    // Each row gets its own debouncing listener, which drops a second tap that comes before the
    // first is handled.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.editVehicleImg();
        }
      });
    view = finder.findRequiredView(source, R.id.vehicle_type_item, "method 'editVehicleType'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.editVehicleType();
        }
      });
    view = finder.findRequiredView(source, R.id.vehicle_licence_item, "method 'editVehicleLicence'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.editVehicleLicence();
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the rows.
   */
  public static void reset(com.dradetor.eunkecity4driver.activity.VehicleInfoActivity target) {
    target.mRootView = null;
    target.mVehicleIv = null;
    target.mTypeTv = null;
    target.mPlateTv = null;
  }
}
