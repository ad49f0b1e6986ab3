/*
 * Connects EditCertificatePhotoActivity to its layout. inject finds the three photo views, stores
 * them in the activity and routes their clicks to the matching edit method. It also stores the
 * root view and sends finish-button clicks to finishEditing, while reset drops the stored
 * references. A missing id makes findRequiredView fail with the quoted description.
 */
package com.dradetor.eunkecity4driver.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.dradetor.eunkecity4driver.R;

public class EditCertificatePhotoActivity$$ViewInjector {
  /**
   * target is final because each anonymous click listener captures it and calls into it later.
   */
  public static void inject(Finder finder, final com.dradetor.eunkecity4driver.activity.EditCertificatePhotoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.certification_photo, "field 'mCertificateIv' and method 'editCertificateImg'");
    target.mCertificateIv = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.editCertificateImg();
        }
      });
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
    view = finder.findRequiredView(source, R.id.head_img_photo, "field 'mHeadImgIv' and method 'editHeadImg'");
    target.mHeadImgIv = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.editHeadImg();
        }
      });
    // Only stored, with no listener; the activity passes it to PhotoPickerPopup.show.
    view = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mRootView = view;
    // Bound to a method only, so reset has no field to clear for it.
    view = finder.findRequiredView(source, R.id.finish, "method 'finishEditing'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.finishEditing();
        }
      });
  }

  public static void reset(com.dradetor.eunkecity4driver.activity.EditCertificatePhotoActivity target) {
    target.mCertificateIv = null;
    target.mLicenceIv = null;
    target.mHeadImgIv = null;
    target.mRootView = null;
  }
}
