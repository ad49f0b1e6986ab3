/*
 * Wires VerifyCodeActivity to its views. inject looks up each required view in source, stores it
 * in the matching field, and attaches a listener object that calls back into the target. reset
 * clears the four fields so the views are no longer held after the layout is gone.
 */
package com.dradetor.eunkecity4driver.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.dradetor.eunkecity4driver.R;

/**
 * Binds VerifyCodeActivity's fields and its click and text listeners to views in
 * activity_verify_code.
 */
public class VerifyCodeActivity$$ViewInjector {
  public static void inject(Finder finder, final com.dradetor.eunkecity4driver.activity.VerifyCodeActivity target, Object source) {
    // findRequiredView fails with the given description when the id is missing, so each id must
    // exist in the layout.
    target.mMobileEt = (EditText) finder.findRequiredView(source, R.id.login_mobile, "field 'mMobileEt'");
    View view;
    view = finder.findRequiredView(source, R.id.login_verify_code, "field 'mVerifyCodeEt' and method 'verifyCodeChanged'");
    target.mVerifyCodeEt = (EditText) view;
    ((TextView) view).addTextChangedListener(new VerifyCodeTextWatcher(target));
    view = finder.findRequiredView(source, R.id.login_resend, "field 'mResendBtn' and method 'resendVerifyCode'");
    target.mResendBtn = (TextView) view;
    view.setOnClickListener(new VerifyCodeResendClickListener(target));
    view = finder.findRequiredView(source, R.id.login_submit, "field 'mLoginBtn' and method 'login'");
    target.mLoginBtn = view;
    view.setOnClickListener(new VerifyCodeLoginClickListener(target));
  }

  public static void reset(com.dradetor.eunkecity4driver.activity.VerifyCodeActivity target) {
    target.mMobileEt = null;
    target.mVerifyCodeEt = null;
    target.mResendBtn = null;
    target.mLoginBtn = null;
  }
}
