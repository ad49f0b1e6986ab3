/*
 * Binds VehicleAndServiceActivity's views for ButterKnife. inject assigns six TextViews that show
 * the vehicle type, the two prices and the three service flags, then sets click listeners on five
 * panels. Both price panels call methods that open the same price page, and each service panel
 * calls its own edit method. reset clears the six fields but leaves the listeners attached.
 */
package com.dradetor.eunkecity4driver.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.dradetor.eunkecity4driver.R;

public class VehicleAndServiceActivity$$ViewInjector {
  public static void inject(Finder finder, final VehicleAndServiceActivity target, Object source) {
    View view;
    // Each lookup throws, naming the quoted field, if the id is not found in source, so every id
    // listed here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.service_vehicle_type, "field 'mVehicleTypeTv'");
    target.mVehicleTypeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.service_base_price, "field 'mBasePriceTv'");
    target.mBasePriceTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.service_price_per_km, "field 'mPricePerKmTv'");
    target.mPricePerKmTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.service_furniture, "field 'mFurnitureServiceTv'");
    target.mFurnitureServiceTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.service_air_conditioner, "field 'mAirConditionerServiceTv'");
    target.mAirConditionerServiceTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.service_bulky_goods, "field 'mBulkyGoodsServiceTv'");
    target.mBulkyGoodsServiceTv = (TextView) view;
    // Listeners go on the panel ids, which are distinct from the value ids above. The anonymous
    // classes capture target, which is why the parameter is final.
    view = finder.findRequiredView(source, R.id.service_base_price_panel, "method 'editBasePrice'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.editBasePrice();
        }
      });
    view = finder.findRequiredView(source, R.id.service_price_per_km_panel, "method 'editPricePerKm'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.editPricePerKm();
        }
      });
    view = finder.findRequiredView(source, R.id.service_furniture_panel, "method 'editFurnitureService'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.editFurnitureService();
        }
      });
    view = finder.findRequiredView(source, R.id.service_air_conditioner_panel, "method 'editAirConditionerService'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.editAirConditionerService();
        }
      });
    view = finder.findRequiredView(source, R.id.service_bulky_goods_panel, "method 'editBulkyGoodsService'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.editBulkyGoodsService();
        }
      });
  }

  /**
   * Only drops the references to the six TextViews; nothing here removes the listeners that point
   * back at target.
   */
  public static void reset(VehicleAndServiceActivity target) {
    target.mVehicleTypeTv = null;
    target.mBasePriceTv = null;
    target.mPricePerKmTv = null;
    target.mFurnitureServiceTv = null;
    target.mAirConditionerServiceTv = null;
    target.mBulkyGoodsServiceTv = null;
  }
}
