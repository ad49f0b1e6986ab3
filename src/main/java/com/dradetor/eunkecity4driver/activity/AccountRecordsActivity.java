/*
 * Shows a paged list of income records or withdraw records, chosen by the type extra that the two
 * start methods put in the intent. onCreate wires the refresh layout, the recycler view and its
 * adapter, registers on the EventBus and asks DriverRepository for the first page through
 * loadNextPage. Replies arrive as AccountRecordsEvent in onEventMainThread, which merges them into
 * records and shows or hides the empty view. page, hasMore and loading are the paging state that
 * these two methods share.
 */
package com.dradetor.eunkecity4driver.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dradetor.eunkecity4driver.DriverRepository;
import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.bean.AccountRecord;
import com.dradetor.eunkecity4driver.bean.BankAccount;
import com.dradetor.eunkecity4driver.event.AccountRecordsEvent;
import com.dradetor.eunkecitylib.base.BaseActivity;
import com.dradetor.eunkecitylib.util.FormatUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AccountRecordsActivity extends BaseActivity {

    @InjectView(R.id.records_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @InjectView(R.id.record_list)
    RecyclerView mRecyclerView;
    @InjectView(R.id.empty_list)
    View mEmptyView;

    RecyclerView.LayoutManager layoutManager;

    /**
     * The rows the adapter shows. It is cleared when a page 1 reply arrives and extended by the
     * reply for the page last requested.
     */
    List<AccountRecord> records = new ArrayList<>();
    /**
     * Account passed in by the caller. It is written into the saved instance state together with
     * type.
     */
    BankAccount bankAccount = null;
    // 1 lists income records, anything else lists withdraw records
    int type = 1;
    /**
     * Last page requested. It starts at 0 and loadNextPage raises it before fetching, so the first
     * request is for page 1.
     */
    int page = 0;
    /**
     * Taken from the last successful event and false until one arrives.
     */
    boolean hasMore = false;
    /**
     * True from loadNextPage until the next AccountRecordsEvent arrives, whether that reply
     * succeeds or fails.
     */
    boolean loading = false;
    private DriverRepository dataManager;

    public static void startIncomeRecords(Activity context, BankAccount account) {
        Intent intent = new Intent(context, AccountRecordsActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("bank_account", account);
        context.startActivity(intent);
    }


    /**
     * Puts type 2 in the intent. Every branch here tests only for 1, so any other value selects
     * withdraw records.
     */
    public static void startWithdrawRecords(Activity context, BankAccount account) {
        Intent intent = new Intent(context, AccountRecordsActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("bank_account", account);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_records);

        // Has to run after setContentView so the annotated views exist, because mEmptyView is used
        // just below.
        ButterKnife.inject(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The empty view starts visible and is hidden only when a successful reply leaves at least
        // one record.
        mEmptyView.setVisibility(View.VISIBLE);

        dataManager = DriverRepository.getInstance(this);

        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", 1);
            bankAccount = intent.getParcelableExtra("bank_account");
        }
        // A restored state replaces the type read from the intent.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type", 1);
            bankAccount = intent.getParcelableExtra("bank_account");
        }

        if (type == 1) {
            getSupportActionBar().setTitle(R.string.income_records);
        } else {
            getSupportActionBar().setTitle(R.string.withdraw_records);
        }

        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRefreshLayout.setOnRefreshListener(new AccountRecordsRefreshListener(this));

        adapter = new AccountRecordsAdapter(this);
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.setOnScrollListener(new AccountRecordsScrollListener(this));

        // Registered before loadNextPage so the activity is subscribed when the reply is posted.
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);

        new Handler().postDelayed(new AccountRecordsRefreshRunnable(this), 300L);
        loadNextPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putInt("type", type);
            outState.putParcelable("bank_account", bankAccount);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    private AccountRecordsAdapter adapter = null;


    public void onEventMainThread(AccountRecordsEvent event) {
        // Any reply, success or failure, ends the refresh spinner and the loading state.
        mRefreshLayout.setRefreshing(false);
        loading = false;
        if (event.isSuccessful()) {
            hasMore = event.isMore();
            // Page 1 means a fresh start, so the old rows are dropped before the new ones are
            // added.
            if (event.getPage() == 1) {
                records.clear();
            }
            // A reply for any other page is not appended. For example, with page at 3, a late
            // reply for page 2 adds nothing, though it still sets hasMore, updates the empty view
            // and notifies the adapter.
            if (event.getPage() == page) {
                records.addAll(event.getRecords());
            }
            if (records.size() == 0) {
                mEmptyView.setVisibility(View.VISIBLE);
            } else {
                mEmptyView.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        } else {
            // The failed page is asked for again by the next load.
            page--;
            if (type == 1) {
                showToast(R.string.list_income_failed);
            } else {
                showToast(R.string.list_withdraw_failed);
            }
        }
    }

    /**
     * Increments before fetching, so each call asks for the next page with a fixed size of 10. A
     * failed reply steps it back.
     */
    final void loadNextPage() {
        // Example: after page 2 has loaded, this call requests page 3 with 10 rows. If that fails,
        // the handler sets page back to 2, so the next call asks for page 3 again.
        loading = true;
        page++;
        if (type == 1) {
            dataManager.fetchIncomeRecords(page, 10);
        } else {
            dataManager.fetchWithdrawRecords(page, 10);
        }
    }

    static class IncomeRecordHolder
      extends RecyclerView.ViewHolder
    {
      @InjectView(R.id.record_amount)
      TextView mAmountTv;
      @InjectView(R.id.record_time)
      TextView mTimeTv;

      public IncomeRecordHolder(View view)
      {
        super(view);
        ButterKnife.inject(this, view);
      }

      void bind(AccountRecord record)
      {
        // A null record blanks the time and shows a zero amount, so a reused row shows no values
        // left from an earlier record.
        if (record != null)
        {
          this.mTimeTv.setText(FormatUtils.formatTime(record.getCreateTime()));
          this.mAmountTv.setText(FormatUtils.formatAmount(record.getAmount()));
          return;
        }
        this.mTimeTv.setText("");
        this.mAmountTv.setText("￥0.00");
      }
    }

    /**
     * Row holder for withdraw records. It also keeps the activity and the account, and makes the
     * row clickable.
     */
    static class WithdrawRecordHolder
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

      public WithdrawRecordHolder(Activity activity, View view, BankAccount bankAccount)
      {
        super(view);
        ButterKnife.inject(this, view);
        this.activity = activity;
        this.bankAccount = bankAccount;
        // The row's own item view, kept so bind can set or clear its click listener.
        this.rowView = view;
      }

      void bind(AccountRecord record)
      {
        if (record != null)
        {
          this.mTimeTv.setText(FormatUtils.formatTime(record.getCreateTime()));
          this.mAmountTv.setText(FormatUtils.formatAmount(record.getAmount()));
          // A new listener is made on each bind with this holder and the current record, so a
          // click on a reused row refers to the record that row now shows.
          this.rowView.setOnClickListener(new WithdrawRecordClickListener(this, record));
          // Status 2000 and status 2001 each pick a label string, and any other status leaves the
          // label empty.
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
        // A null record removes the listener left by an earlier bind.
        this.rowView.setOnClickListener(null);
      }
    }
}
