/*
 * Binds the next_step view of a BaseVehicleEditFragment to its finishEditing method through Butter
 * Knife's debouncing click listener, so rapid repeat taps are ignored.
 */
package com.dradetor.eunkecity4driver.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.dradetor.eunkecity4driver.R;

// Generated code from Butter Knife. Do not modify!
public class BaseVehicleEditFragment$$ViewInjector {
  public static void inject(Finder finder, final BaseVehicleEditFragment target, Object source) {
    View view;
    // Fails if the layout has no next_step view.
    view = finder.findRequiredView(source, R.id.next_step, "method 'finishEditing'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.finishEditing();
        }
      });
  }

  /**
   * Nothing to clear, because no fields are bound.
   */
  public static void reset(BaseVehicleEditFragment target) {
  }
}
