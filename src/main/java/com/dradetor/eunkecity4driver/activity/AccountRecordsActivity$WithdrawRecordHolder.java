package com.dradetor.eunkecity4driver.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.bean.AccountRecord;
import com.dradetor.eunkecity4driver.bean.BankAccount;
import com.dradetor.eunkecitylib.util.FormatUtil;

/**
 * Row view for a withdraw record. It keeps the activity and bank account for its click listener.
 */
class AccountRecordsActivity$WithdrawRecordHolder
  extends RecyclerView.ViewHolder
{
  @InjectView(R.id.record_amount)
  TextView mAmountTv;
  @InjectView(R.id.record_status)
  TextView mStatusTv;
  @InjectView(R.id.record_time)
  TextView mTimeTv;
  Activity activity;
  BankAccount bankAccount;
  View rowView;
  
  public AccountRecordsActivity$WithdrawRecordHolder(Activity activity, View view, BankAccount bankAccount)
  {
    super(view);
    ButterKnife.inject(this, view);
    this.activity = activity;
    this.bankAccount = bankAccount;
    this.rowView = view;
  }
  
  void bind(AccountRecord record)
  {
    if (record != null)
    {
      this.mTimeTv.setText(FormatUtil.formatTime(record.getCreateTime()));
      this.mAmountTv.setText(FormatUtil.formatAmount(record.getAmount()));
      // A fresh listener on every bind, since the same holder is reused for different records.
      this.rowView.setOnClickListener(new WithdrawRecordClickListener(this, record));
      // Status 2000 shows the ongoing text and 2001 the success text. Any other code leaves the
      // status empty.
      switch (record.getStatus())
      {
      case 2000: 
        this.mStatusTv.setText(R.string.withdraw_status_ongoing);
        break;
      case 2001: 
        this.mStatusTv.setText(R.string.withdraw_status_success);
        break;
      default: 
        this.mStatusTv.setText("");
        break;
      }
      return;
    }
    this.mTimeTv.setText("");
    this.mAmountTv.setText("￥0.00");
    // Clears the listener so a blank row does not react to taps with an old record.
    this.rowView.setOnClickListener(null);
  }
}
