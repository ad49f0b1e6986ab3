/*
 * Binds SelfInfoActivity's view fields and click handlers to views found in a source by resource
 * id, using ButterKnife's Finder. inject connects the views once the layout exists, and reset
 * clears the fields so the activity no longer holds its views.
 */
package com.dradetor.eunkecity4driver.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.dradetor.eunkecity4driver.R;

public class SelfInfoActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, which fails when the id is absent; the string names the
   * field or method for that failure message. Each view is cast to the field's declared type, so a
   * layout view of a different type throws ClassCastException.
   */
  public static void inject(Finder finder, final SelfInfoActivity target, Object source) {
    target.mHeadImgView = (ImageView) finder.findRequiredView(source, R.id.head_image, "field 'mHeadImgView'");
    // Kept as a plain View because SelfInfoActivity only uses it as the anchor for the photo
    // picker popup.
    target.mRootView = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mNameTv = (TextView) finder.findRequiredView(source, R.id.self_name, "field 'mNameTv'");
    target.mLicenceTv = (TextView) finder.findRequiredView(source, R.id.self_licence, "field 'mLicenceTv'");
    target.mLicenceStatusTv = (TextView) finder.findRequiredView(source, R.id.self_licence_status, "field 'mLicenceStatusTv'");
    target.mMobileTv = (TextView) finder.findRequiredView(source, R.id.self_mobile, "field 'mMobileTv'");
    target.mCityTv = (TextView) finder.findRequiredView(source, R.id.self_city_label, "field 'mCityTv'");
    // All five row listeners ignore the clicked view and only forward the click to the matching
    // package-private method on target.
    finder.findRequiredView(source, R.id.head_img_item, "method 'editHeadImg'").setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View view
        ) {
          target.editHeadImg();
        }
      });
    finder.findRequiredView(source, R.id.licence_item, "method 'editDriverLicence'").setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View view
        ) {
          target.editDriverLicence();
        }
      });
    finder.findRequiredView(source, R.id.name_item, "method 'editName'").setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View view
        ) {
          target.editName();
        }
      });
    finder.findRequiredView(source, R.id.mobile_item, "method 'editMobile'").setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View view
        ) {
          target.editMobile();
        }
      });
    finder.findRequiredView(source, R.id.self_change_city, "method 'editCity'").setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View view
        ) {
          target.editCity();
        }
      });
  }

  /**
   * Clears only the seven view fields; the click listeners stay attached to their views.
   */
  public static void reset(SelfInfoActivity target) {
    target.mHeadImgView = null;
    target.mRootView = null;
    target.mNameTv = null;
    target.mLicenceTv = null;
    target.mLicenceStatusTv = null;
    target.mMobileTv = null;
    target.mCityTv = null;
  }
}
