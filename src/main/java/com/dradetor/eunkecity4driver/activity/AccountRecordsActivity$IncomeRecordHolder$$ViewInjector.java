/*
 * Looks up the time and amount text views of an income record row and stores them in the holder.
 * reset nulls both fields, so the holder no longer points at the row's views.
 */
package com.dradetor.eunkecity4driver.activity;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.dradetor.eunkecity4driver.R;

public class AccountRecordsActivity$IncomeRecordHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, AccountRecordsActivity.IncomeRecordHolder holder, Object source)
  {
    holder.mTimeTv = ((TextView)finder.findRequiredView(source, R.id.record_time, "field 'mTimeTv'"));
    holder.mAmountTv = ((TextView)finder.findRequiredView(source, R.id.record_amount, "field 'mAmountTv'"));
  }
  
  public static void reset(AccountRecordsActivity.IncomeRecordHolder holder)
  {
    holder.mTimeTv = null;
    holder.mAmountTv = null;
  }
}
