/*
 * Does the same lookup for a withdraw record row, which adds a status label to the time and amount
 * views. Both record row types read the record_time and record_amount ids, so each row layout has
 * to define both.
 */
package com.dradetor.eunkecity4driver.activity;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.dradetor.eunkecity4driver.R;

public class AccountRecordsActivity$WithdrawRecordHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, AccountRecordsActivity.WithdrawRecordHolder holder, Object source)
  {
    holder.mTimeTv = ((TextView)finder.findRequiredView(source, R.id.record_time, "field 'mTimeTv'"));
    holder.mAmountTv = ((TextView)finder.findRequiredView(source, R.id.record_amount, "field 'mAmountTv'"));
    holder.mStatusTv = ((TextView)finder.findRequiredView(source, R.id.record_status, "field 'mStatusTv'"));
  }
  
  /**
   * Clears all three fields that inject filled.
   */
  public static void reset(AccountRecordsActivity.WithdrawRecordHolder holder)
  {
    holder.mTimeTv = null;
    holder.mAmountTv = null;
    holder.mStatusTv = null;
  }
}
