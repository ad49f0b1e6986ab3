/*
 * Binds AccountActivity's view fields and click listeners to views found through a ButterKnife
 * Finder, and reset clears those fields again. inject must run after the activity's layout is set,
 * because every lookup is required. Each description string names the field or method that needed
 * the view, for use in the failure message.
 */
package com.dradetor.eunkecity4driver.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.dradetor.eunkecity4driver.R;

public class AccountActivity$$ViewInjector
{
  public static void inject(Finder finder, AccountActivity activity, Object source)
  {
    activity.mRefreshLayout = ((SwipeRefreshLayout)finder.findRequiredView(source, R.id.account_refresh_layout, "field 'mRefreshLayout'"));
    activity.mTotalTv = ((TextView)finder.findRequiredView(source, R.id.account_total, "field 'mTotalTv'"));
    activity.mBankTv = ((TextView)finder.findRequiredView(source, R.id.account_bank, "field 'mBankTv'"));
    activity.mBalanceTv = ((TextView)finder.findRequiredView(source, R.id.account_balance, "field 'mBalanceTv'"));
    activity.mDepositedTv = ((TextView)finder.findRequiredView(source, R.id.account_deposited, "field 'mDepositedTv'"));
    // One lookup serves both the mWithDrawTv field and its click listener, because both use the
    // same view id.
    View view = finder.findRequiredView(source, R.id.account_withdraw, "field 'mWithDrawTv' and method 'withdraw'");
    activity.mWithDrawTv = ((TextView)view);
    view.setOnClickListener(new AccountWithdrawClickListener(activity));
    finder.findRequiredView(source, R.id.account_total_section, "method 'showIncomeDetail'").setOnClickListener(new AccountIncomeClickListener(activity));
    finder.findRequiredView(source, R.id.account_deposited_section, "method 'showDepositedDetail'").setOnClickListener(new AccountDepositedClickListener(activity));
    finder.findRequiredView(source, R.id.account_bank_section, "method 'editBankAccount'").setOnClickListener(new AccountEditBankClickListener(activity));
  }

  public static void reset(AccountActivity activity)
  {
    // Only the view fields are nulled here; listeners already set on the views stay attached.
    activity.mRefreshLayout = null;
    activity.mTotalTv = null;
    activity.mBankTv = null;
    activity.mBalanceTv = null;
    activity.mDepositedTv = null;
    activity.mWithDrawTv = null;
  }
}
