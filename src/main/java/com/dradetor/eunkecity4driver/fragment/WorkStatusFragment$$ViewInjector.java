/*
 * Binds WorkStatusFragment's four text views and its animation image to their layout ids. It also
 * wires each text view's click to the matching fragment method through a debounced listener.
 * Bindings run in a fixed order, and a missing id stops inject with an error, leaving later fields
 * unset. reset only nulls the five fields and leaves the installed listeners in place.
 */
package com.dradetor.eunkecity4driver.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.dradetor.eunkecity4driver.R;

public class WorkStatusFragment$$ViewInjector {
  public static void inject(Finder finder, final com.dradetor.eunkecity4driver.fragment.WorkStatusFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.change_work_status, "field 'mChangeWorkStatusTv' and method 'changeWorkStatus'");
    target.mChangeWorkStatusTv = (android.widget.TextView) view;
    // The listener captures the final target parameter, so clicks reach the fragment instance
    // passed to inject even after reset clears its fields.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.changeWorkStatus();
        }
      });
    view = finder.findRequiredView(source, R.id.stop_receive_order_read, "field 'mStopReadingOrderTv' and method 'stopReadingOrder'");
    target.mStopReadingOrderTv = (android.widget.TextView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.stopReadingOrder();
        }
      });
    view = finder.findRequiredView(source, R.id.orders_under_confirm, "field 'mUnderConfirmTv' and method 'showUnConfirmedOrders'");
    target.mUnderConfirmTv = (android.widget.TextView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.showUnConfirmedOrders();
        }
      });
    view = finder.findRequiredView(source, R.id.order_under_deliver, "field 'mDeliveringTv' and method 'showDeliveringOrders'");
    target.mDeliveringTv = (android.widget.TextView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.showDeliveringOrders();
        }
      });
    // The animation image is bound with no click handler.
    view = finder.findRequiredView(source, R.id.change_work_status_anim, "field 'mAnimIv'");
    target.mAnimIv = (android.widget.ImageView) view;
  }

  public static void reset(com.dradetor.eunkecity4driver.fragment.WorkStatusFragment target) {
    // Only the fields are cleared; the views keep listeners that still point at the fragment.
    target.mChangeWorkStatusTv = null;
    target.mStopReadingOrderTv = null;
    target.mUnderConfirmTv = null;
    target.mDeliveringTv = null;
    target.mAnimIv = null;
  }
}
