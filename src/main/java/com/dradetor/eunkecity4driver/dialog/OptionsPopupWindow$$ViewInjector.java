/*
 * Binds the popup's option container and title text by resource id, failing through
 * findRequiredView when either id is missing; reset nulls both fields.
 */
package com.dradetor.eunkecity4driver.dialog;

import butterknife.ButterKnife.Finder;

import com.dradetor.eunkecity4driver.R;

public class OptionsPopupWindow$$ViewInjector {
  public static void inject(Finder finder, final com.dradetor.eunkecity4driver.dialog.OptionsPopupWindow target, Object source) {
    target.mOptionContainer = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.option_container, "field 'mOptionContainer'");
    target.mTitleTv = (android.widget.TextView) finder.findRequiredView(source, R.id.option_title, "field 'mTitleTv'");
  }

  public static void reset(com.dradetor.eunkecity4driver.dialog.OptionsPopupWindow target) {
    target.mOptionContainer = null;
    target.mTitleTv = null;
  }
}
