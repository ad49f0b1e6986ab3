/*
 * Adapter that fills the account records list from the activity's shared records, choosing between
 * income and withdrawal rows by the activity's type field. Type 1 gives income rows. Any other
 * value gives withdrawal rows, whose holders also receive the activity and its bank account.
 * Creating and binding a row both read the same field, so it must stay fixed while rows exist.
 */
package com.dradetor.eunkecity4driver.activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.bean.AccountRecord;

class AccountRecordsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    final AccountRecordsActivity activity;

    AccountRecordsAdapter(AccountRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // Row count follows the activity's list directly, with no copy kept here.
        return activity.records.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (activity.type == 1) {
            View recordView = LayoutInflater.from(activity).inflate(R.layout.income_record_item, parent, false);
            holder = new AccountRecordsActivity.IncomeRecordHolder(recordView);
        } else {
            View recordView = LayoutInflater.from(activity).inflate(R.layout.withdraw_record_item, parent, false);
            holder = new AccountRecordsActivity.WithdrawRecordHolder(activity, recordView, activity.bankAccount);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AccountRecord record = activity.records.get(position);
        // The cast is valid only because type picked this holder kind in onCreateViewHolder;
        // changing type between creating and binding would cause a ClassCastException.
        if (activity.type == 1) {
            ((AccountRecordsActivity.IncomeRecordHolder) holder).bind(record);
        } else {
            ((AccountRecordsActivity.WithdrawRecordHolder) holder).bind(record);
        }

    }
}
