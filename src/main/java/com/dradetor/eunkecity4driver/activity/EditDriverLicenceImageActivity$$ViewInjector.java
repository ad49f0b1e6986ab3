/*
 * Binds EditDriverLicenceImageActivity's licence image, status text and root view by id, and sends
 * image clicks to editLicenceImg; reset clears the three stored references.
 */
package com.dradetor.eunkecity4driver.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.dradetor.eunkecity4driver.R;

public class EditDriverLicenceImageActivity$$ViewInjector {
  /**
   * A missing id makes findRequiredView fail with the quoted description.
   */
  public static void inject(Finder finder, final com.dradetor.eunkecity4driver.activity.EditDriverLicenceImageActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.licence_photo, "field 'mLicenceIv' and method 'editLicenceImg'");
    target.mLicenceIv = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.editLicenceImg();
        }
      });
    // The status text and root view are only stored. The activity fills the text and passes the
    // root view to its photo popup.
    view = finder.findRequiredView(source, R.id.licence_verify_status, "field 'mLicenceStatusTv'");
    target.mLicenceStatusTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mRootView = view;
  }

  public static void reset(com.dradetor.eunkecity4driver.activity.EditDriverLicenceImageActivity target) {
    target.mLicenceIv = null;
    target.mLicenceStatusTv = null;
    target.mRootView = null;
  }
}
