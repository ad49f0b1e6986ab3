/*
 * Binds EditBankAccountActivity's views and handlers: inject looks up each view by id in the
 * source, stores it in the matching activity field, and attaches text watchers or click listeners
 * that call back into the activity, while reset drops those field references. inject must run
 * after the layout is set so the ids resolve. If any id is missing, findRequiredView fails with
 * the quoted description, so the layout and the activity must change together.
 */
package com.dradetor.eunkecity4driver.activity;

import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.dradetor.eunkecity4driver.R;

public class EditBankAccountActivity$$ViewInjector {
  /**
   * target is final because the anonymous listeners capture it. Each watcher forwards only
   * onTextChanged, so the handlers run on every edit, including programmatic setText calls.
   */
  public static void inject(Finder finder, final com.dradetor.eunkecity4driver.activity.EditBankAccountActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bank_account_name, "field 'mAccountNameEt' and method 'accountNameChanged'");
    target.mAccountNameEt = (android.widget.EditText) view;
    ((TextView) view).addTextChangedListener(new android.text.TextWatcher() {
      @Override 
      public void onTextChanged(
          CharSequence s, int start, int count, int after) {
        // The cast holds because the view is an EditText, whose text is an Editable.
        target.accountNameChanged((Editable) s);
      }
      @Override 
      public void beforeTextChanged(
          CharSequence s, int start, int count, int after) {
      }
      @Override 
      public void afterTextChanged(
          Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.bank_account, "field 'mAccountEt' and method 'accountChanged'");
    target.mAccountEt = (android.widget.EditText) view;
    ((TextView) view).addTextChangedListener(new android.text.TextWatcher() {
      @Override 
      public void onTextChanged(
          CharSequence s, int start, int count, int after) {
        target.accountChanged((Editable) s);
      }
      @Override 
      public void beforeTextChanged(
          CharSequence s, int start, int count, int after) {
      }
      @Override 
      public void afterTextChanged(
          Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.bank_card_type, "field 'mCardTypeSpinner'");
    target.mCardTypeSpinner = (android.widget.Spinner) view;
    // AutoCompleteTextView is an EditText subclass, so the same TextView cast and Editable cast
    // apply here.
    view = finder.findRequiredView(source, R.id.bank_name, "field 'mBankNameTv' and method 'bankNameChanged'");
    target.mBankNameTv = (android.widget.AutoCompleteTextView) view;
    ((TextView) view).addTextChangedListener(new android.text.TextWatcher() {
      @Override 
      public void onTextChanged(
          CharSequence s, int start, int count, int after) {
        target.bankNameChanged((Editable) s);
      }
      @Override 
      public void beforeTextChanged(
          CharSequence s, int start, int count, int after) {
      }
      @Override 
      public void afterTextChanged(
          Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.bank_error_msg, "field 'mErrorTv'");
    target.mErrorTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.account_finish, "field 'mFinishBtn' and method 'submit'");
    target.mFinishBtn = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.submit();
        }
      });
    // The hint icon is bound to a method only; no field keeps it, so reset has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.bank_name_hint, "method 'onClickBankNameHintIcon'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClickBankNameHintIcon();
        }
      });
  }

  /**
   * Clears the six stored view references; listeners already set on the views are not removed
   * here.
   */
  public static void reset(com.dradetor.eunkecity4driver.activity.EditBankAccountActivity target) {
    target.mAccountNameEt = null;
    target.mAccountEt = null;
    target.mCardTypeSpinner = null;
    target.mBankNameTv = null;
    target.mErrorTv = null;
    target.mFinishBtn = null;
  }
}
