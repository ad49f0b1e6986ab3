/*
 * Binds the views of a CustomAlertDialog and wires its two buttons. inject looks up each required
 * view by id in source, stores it in the matching field, and gives the negative and positive
 * buttons click listeners that forward to the dialog's handlers. reset clears the same five
 * fields. inject has to run before the dialog's fields or handlers are used; otherwise the fields
 * stay null.
 */
package com.dradetor.eunkecity4driver.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.dradetor.eunkecity4driver.R;

public class CustomAlertDialog$$ViewInjector {
  /**
   * The text argument names the field, and the method where there is one, to describe a failed
   * lookup for that id.
   */
  public static void inject(Finder finder, final com.dradetor.eunkecity4driver.dialog.CustomAlertDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message, "field 'mMessageView'");
    target.mMessageView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.negative, "field 'mNegativeView' and method 'onNegativeBtnClicked'");
    target.mNegativeView = (android.widget.Button) view;
    // The click goes to the dialog's handler, which notifies the caller's listener and then
    // dismisses the dialog.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clickedView
        ) {
          target.onNegativeBtnClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.positive, "field 'mPositiveView' and method 'onPositiveBtnClicked'");
    target.mPositiveView = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clickedView
        ) {
          target.onPositiveBtnClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_divider, "field 'mBtnDividerView'");
    // Stored as a plain View with no cast, matching the field's declared type.
    target.mBtnDividerView = view;
    view = finder.findRequiredView(source, R.id.custom, "field 'mCustomContainer'");
    target.mCustomContainer = (android.widget.FrameLayout) view;
  }
  /**
   * Nulls every field that inject set, so the dialog keeps no references to these views
   * afterwards.
   */
  public static void reset(com.dradetor.eunkecity4driver.dialog.CustomAlertDialog target) {
    target.mMessageView = null;
    target.mNegativeView = null;
    target.mPositiveView = null;
    target.mBtnDividerView = null;
    target.mCustomContainer = null;
  }
}
