/*
 * Binds the popup's prefix grid by resource id, and reset clears that field.
 */
package com.dradetor.eunkecity4driver.dialog;

import butterknife.ButterKnife.Finder;

import com.dradetor.eunkecity4driver.R;

public class SelectPlatePrefixPopup$$ViewInjector {
  public static void inject(Finder finder, final com.dradetor.eunkecity4driver.dialog.SelectPlatePrefixPopup target, Object source) {
    target.mPrefixGridView = (android.widget.GridView) finder.findRequiredView(source, R.id.prefixes, "field 'mPrefixGridView'");
  }

  public static void reset(com.dradetor.eunkecity4driver.dialog.SelectPlatePrefixPopup target) {
    target.mPrefixGridView = null;
  }
}
