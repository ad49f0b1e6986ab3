/*
 * Binds an OptionHolder's text view to option_name in one inflated option row; renderOptions
 * triggers this once per row, and reset nulls the field.
 */
package com.dradetor.eunkecity4driver.dialog;

import butterknife.ButterKnife.Finder;

import com.dradetor.eunkecity4driver.R;

public class OptionsPopupWindow$OptionHolder$$ViewInjector {
  public static void inject(Finder finder, final com.dradetor.eunkecity4driver.dialog.OptionsPopupWindow.OptionHolder target, Object source) {
    target.mOptionTv = (android.widget.TextView) finder.findRequiredView(source, R.id.option_name, "field 'mOptionTv'");
  }

  public static void reset(com.dradetor.eunkecity4driver.dialog.OptionsPopupWindow.OptionHolder target) {
    target.mOptionTv = null;
  }
}
