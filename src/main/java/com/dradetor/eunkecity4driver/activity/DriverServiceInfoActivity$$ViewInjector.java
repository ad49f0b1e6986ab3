/*
 * Wires DriverServiceInfoActivity's views in the form ButterKnife.inject looks up by class name.
 * inject finds five TextViews by id and stores them in the activity's fields, then puts a click
 * listener on each of the five matching panels. reset clears only the five fields, so the
 * listeners stay on their views.
 */
package com.dradetor.eunkecity4driver.activity;

import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.dradetor.eunkecity4driver.R;

public class DriverServiceInfoActivity$$ViewInjector {
  /**
   * findRequiredView fails if an id is missing from source, and the quoted text names the field or
   * method in that error.
   */
  public static void inject(Finder finder, DriverServiceInfoActivity target, Object source) {
    target.mBasePriceTv = (TextView) finder.findRequiredView(source, R.id.service_base_price, "field 'mBasePriceTv'");
    target.mPricePerKmTv = (TextView) finder.findRequiredView(source, R.id.service_price_per_km, "field 'mPricePerKmTv'");
    target.mFurnitureServiceTv = (TextView) finder.findRequiredView(source, R.id.service_furniture, "field 'mFurnitureServiceTv'");
    target.mAirConditionerServiceTv = (TextView) finder.findRequiredView(source, R.id.service_air_conditioner, "field 'mAirConditionerServiceTv'");
    target.mBulkyGoodsServiceTv = (TextView) finder.findRequiredView(source, R.id.service_bulky_goods, "field 'mBulkyGoodsServiceTv'");
    finder.findRequiredView(source, R.id.service_base_price_panel, "method 'editBasePrice'").setOnClickListener(
      new DriverServiceBasePriceClickListener(target));
    finder.findRequiredView(source, R.id.service_price_per_km_panel, "method 'editPricePerKm'").setOnClickListener(
      new DriverServicePricePerKmClickListener(target));
    finder.findRequiredView(source, R.id.service_furniture_panel, "method 'editFurnitureService'").setOnClickListener(
      new DriverServiceFurnitureClickListener(target));
    finder.findRequiredView(source, R.id.service_air_conditioner_panel, "method 'editAirConditionerService'").setOnClickListener(
      new DriverServiceAirConditionerClickListener(target));
    finder.findRequiredView(source, R.id.service_bulky_goods_panel, "method 'editBulkyGoodsService'").setOnClickListener(
      new DriverServiceBulkyGoodsClickListener(target));
  }

  /**
   * Only the field references are dropped; views keep the listeners set in inject.
   */
  public static void reset(DriverServiceInfoActivity target) {
    target.mBasePriceTv = null;
    target.mPricePerKmTv = null;
    target.mFurnitureServiceTv = null;
    target.mAirConditionerServiceTv = null;
    target.mBulkyGoodsServiceTv = null;
  }
}
