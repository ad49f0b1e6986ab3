/*
 * Binds the nine views of NewOrderDialog's layout to its package-visible fields by resource id,
 * and can clear them again. inject looks up each id in source through the ButterKnife Finder and
 * casts the result to the field's type. findRequiredView fails when an id is absent, and the
 * quoted field name appears in that failure. reset sets every field back to null so the dialog no
 * longer holds its views.
 */
package com.dradetor.eunkecity4driver.dialog;

import butterknife.ButterKnife.Finder;

import com.dradetor.eunkecity4driver.R;

public class NewOrderDialog$$ViewInjector {
  public static void inject(Finder finder, final com.dradetor.eunkecity4driver.dialog.NewOrderDialog target, Object source) {
    target.mOrderTypeTv = (android.widget.TextView) finder.findRequiredView(source, R.id.order_type, "field 'mOrderTypeTv'");
    target.mOrderTimeTv = (android.widget.TextView) finder.findRequiredView(source, R.id.order_time, "field 'mOrderTimeTv'");
    target.mRouteContainer = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.order_route_container, "field 'mRouteContainer'");
    target.mExtraServiceContainer = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.order_extra_service_container, "field 'mExtraServiceContainer'");
    // The label and the divider are kept as plain View with no cast; the dialog only toggles their
    // visibility.
    target.mExtraServiceLabel = finder.findRequiredView(source, R.id.order_extra_label, "field 'mExtraServiceLabel'");
    target.mExtraServiceDividerView = finder.findRequiredView(source, R.id.order_extra_service_divider, "field 'mExtraServiceDividerView'");
    target.mOrderCostTv = (android.widget.TextView) finder.findRequiredView(source, R.id.order_cost, "field 'mOrderCostTv'");
    target.mOrderRobTv = (android.widget.TextView) finder.findRequiredView(source, R.id.order_rob, "field 'mOrderRobTv'");
    target.mCancelTv = (android.widget.TextView) finder.findRequiredView(source, R.id.order_rob_cancel, "field 'mCancelTv'");
  }

  public static void reset(com.dradetor.eunkecity4driver.dialog.NewOrderDialog target) {
    target.mOrderTypeTv = null;
    target.mOrderTimeTv = null;
    target.mRouteContainer = null;
    target.mExtraServiceContainer = null;
    target.mExtraServiceLabel = null;
    target.mExtraServiceDividerView = null;
    target.mOrderCostTv = null;
    target.mOrderRobTv = null;
    target.mCancelTv = null;
  }
}
