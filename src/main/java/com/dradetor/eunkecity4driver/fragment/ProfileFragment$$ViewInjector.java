/*
 * Binds the profile screen's views to a ProfileFragment and wires its taps. inject looks up each
 * view by id in source, stores it in the fragment's field where one exists, and attaches a
 * DebouncingOnClickListener that forwards the tap to a fragment method. The head image is both
 * stored and wired. reset later drops the four stored fields.
 */
package com.dradetor.eunkecity4driver.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.dradetor.eunkecity4driver.R;

public class ProfileFragment$$ViewInjector {
  public static void inject(Finder finder, final ProfileFragment target, Object source) {
    View view;
    // findRequiredView throws rather than returning null when the id is absent, and the quoted
    // text names the field or method in that error.
    view = finder.findRequiredView(source, R.id.profile_grid, "field 'mGridLayout'");
    target.mGridLayout = view;
    view = finder.findRequiredView(source, R.id.profile_head_img, "field 'mHeadImgIv' and method 'editSelfInfo'");
    target.mHeadImgIv = (ImageView) view;
    // The debouncing listener ignores clicks that arrive before its posted re-enable runs, so a
    // fast double tap calls editSelfInfo once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.editSelfInfo();
        }
      });
    view = finder.findRequiredView(source, R.id.profile_licence, "field 'mLicenceTv'");
    target.mLicenceTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.profile_mobile, "field 'mMobileTv'");
    target.mMobileTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.profile_vehicle, "method 'editVehicleInfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.editVehicleInfo();
        }
      });
    view = finder.findRequiredView(source, R.id.profile_driver_service, "method 'editDriverService'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.editDriverService();
        }
      });
    view = finder.findRequiredView(source, R.id.profile_wallet, "method 'showWallet'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.showWallet();
        }
      });
    view = finder.findRequiredView(source, R.id.profile_more, "method 'more'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.more();
        }
      });
  }

  /**
   * Only the four view fields are cleared; the listeners set in inject stay on the views and still
   * hold the target they captured.
   */
  public static void reset(ProfileFragment target) {
    target.mGridLayout = null;
    target.mHeadImgIv = null;
    target.mLicenceTv = null;
    target.mMobileTv = null;
  }
}
