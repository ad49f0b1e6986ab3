package com.dradetor.eunkecity4driver.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.bean.AccountRecord;
import com.dradetor.eunkecitylib.util.FormatUtil;

/**
 * Row view for an income record, showing its creation time and amount.
 */
class AccountRecordsActivity$IncomeRecordHolder
  extends RecyclerView.ViewHolder
{
  @InjectView(R.id.record_amount)
  TextView mAmountTv;
  @InjectView(R.id.record_time)
  TextView mTimeTv;
  
  public AccountRecordsActivity$IncomeRecordHolder(View view)
  {
    super(view);
    ButterKnife.inject(this, view);
  }
  
  /**
   * A null record blanks the time and shows a zero amount. This way a reused row never keeps the
   * previous record's text.
   */
  void bind(AccountRecord record)
  {
    if (record != null)
    {
      this.mTimeTv.setText(FormatUtil.formatTime(record.getCreateTime()));
      this.mAmountTv.setText(FormatUtil.formatAmount(record.getAmount()));
      return;
    }
    this.mTimeTv.setText("");
    this.mAmountTv.setText("￥0.00");
  }
}
