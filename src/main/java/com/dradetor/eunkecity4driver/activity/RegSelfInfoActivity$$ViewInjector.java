/*
 * Binds RegSelfInfoActivity's views for ButterKnife. inject looks up four display fields by id and
 * assigns them. It then sets click listeners on three panels and the next button, which call the
 * activity's editService, editVehicleType, editCity and next. reset nulls only the four fields and
 * leaves the listeners on the views.
 */
package com.dradetor.eunkecity4driver.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.dradetor.eunkecity4driver.R;

public class RegSelfInfoActivity$$ViewInjector {
  public static void inject(Finder finder, final RegSelfInfoActivity target, Object source) {
    View view;
    // findRequiredView throws, with the quoted description in its message, when the id is absent
    // from source, so a layout missing any of these ids fails at inject time rather than on first
    // use.
    view = finder.findRequiredView(source, R.id.reg_name, "field 'mNameEt'");
    // A view of another class at this id fails here with a ClassCastException.
    target.mNameEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.reg_service, "field 'mServiceTypeTv'");
    target.mServiceTypeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.reg_vehicle_type, "field 'mVehicleTypeTv'");
    target.mVehicleTypeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.reg_self_city, "field 'mCityTv'");
    target.mCityTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.reg_service_panel, "method 'editService'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.editService();
        }
      });
    view = finder.findRequiredView(source, R.id.reg_vehicle_type_panel, "method 'editVehicleType'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.editVehicleType();
        }
      });
    view = finder.findRequiredView(source, R.id.reg_self_city_panel, "method 'editCity'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.editCity();
        }
      });
    view = finder.findRequiredView(source, R.id.reg_next, "method 'next'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.next();
        }
      });
  }

  /**
   * Drops only the activity's references to the bound views; the click listeners set in inject
   * still hold target.
   */
  public static void reset(RegSelfInfoActivity target) {
    target.mNameEt = null;
    target.mServiceTypeTv = null;
    target.mVehicleTypeTv = null;
    target.mCityTv = null;
  }
}
