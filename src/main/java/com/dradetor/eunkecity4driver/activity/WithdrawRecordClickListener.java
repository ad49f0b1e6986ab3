/*
 * Click handler for one withdrawal record row. It calls WithdrawDetailActivity.start with the
 * row's record and the bank account held by the row's holder, using the holder's activity as the
 * context.
 */
package com.dradetor.eunkecity4driver.activity;

import android.view.View;

import com.dradetor.eunkecity4driver.bean.AccountRecord;

class WithdrawRecordClickListener implements View.OnClickListener {

    final AccountRecordsActivity.WithdrawRecordHolder holder;
    final AccountRecord record;

    WithdrawRecordClickListener(
            AccountRecordsActivity.WithdrawRecordHolder holder,
            AccountRecord record) {
        this.holder = holder;
        this.record = record;
    }

    @Override
    public void onClick(View view) {
        WithdrawDetailActivity.start(holder.activity, record, holder.bankAccount);
    }
}
