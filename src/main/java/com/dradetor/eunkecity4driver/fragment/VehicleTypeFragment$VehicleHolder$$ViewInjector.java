/*
 * Fills a VehicleHolder's name text and thumbnail image from one grid cell view, as
 * VehicleTypeAdapter does when it inflates a cell. reset sets both back to null.
 */
package com.dradetor.eunkecity4driver.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.dradetor.eunkecity4driver.R;

public class VehicleTypeFragment$VehicleHolder$$ViewInjector {
  public static void inject(Finder finder, final com.dradetor.eunkecity4driver.fragment.VehicleTypeFragment.VehicleHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.type_name, "field 'mVehicleTypeName'");
    target.mVehicleTypeName = (android.widget.TextView) view;
    // Each found view is cast to its field's type, so a different widget class at these ids throws
    // ClassCastException.
    view = finder.findRequiredView(source, R.id.type_thumb, "field 'mVehicleImgIv'");
    target.mVehicleImgIv = (android.widget.ImageView) view;
  }

  public static void reset(com.dradetor.eunkecity4driver.fragment.VehicleTypeFragment.VehicleHolder target) {
    target.mVehicleTypeName = null;
    target.mVehicleImgIv = null;
  }
}
