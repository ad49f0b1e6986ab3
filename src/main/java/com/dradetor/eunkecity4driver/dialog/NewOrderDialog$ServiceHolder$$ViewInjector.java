/*
 * Binds a ServiceHolder's only field to the route_item_address view, the same id the route address
 * uses, so a service row reuses that layout's text slot.
 */
package com.dradetor.eunkecity4driver.dialog;

import butterknife.ButterKnife.Finder;

import com.dradetor.eunkecity4driver.R;

public class NewOrderDialog$ServiceHolder$$ViewInjector {
  public static void inject(Finder finder, final com.dradetor.eunkecity4driver.dialog.NewOrderDialog.ServiceHolder target, Object source) {
    target.mServiceTv = (android.widget.TextView) finder.findRequiredView(source, R.id.route_item_address, "field 'mServiceTv'");
  }

  public static void reset(com.dradetor.eunkecity4driver.dialog.NewOrderDialog.ServiceHolder target) {
    target.mServiceTv = null;
  }
}
