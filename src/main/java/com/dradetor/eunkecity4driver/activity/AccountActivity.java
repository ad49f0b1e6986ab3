/*
 * Shows the driver's wallet: total, balance, a deposited figure computed as total minus balance,
 * and bank card status, plus entry points to record lists, card editing and withdrawal. onCreate
 * inflates the layout, binds the views, registers on the default EventBus and requests the wallet.
 * The onEventMainThread handlers store the bank account and account detail from incoming events
 * and call refreshView, the one method that fills the text views. Logged out, the screen shows
 * fixed text and the withdraw view is hidden. The EventBus registration is undone in onDestroy.
 */
package com.dradetor.eunkecity4driver.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dradetor.eunkecity4driver.DriverRepository;
import com.dradetor.eunkecity4driver.DradetorCityApp;
import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.bean.AccountDetail;
import com.dradetor.eunkecity4driver.bean.BankAccount;
import com.dradetor.eunkecity4driver.event.AccountRecordEvent;
import com.dradetor.eunkecity4driver.event.BankAccountInfoEvent;
import com.dradetor.eunkecity4driver.event.BankAccountResultEvent;
import com.dradetor.eunkecity4driver.event.SessionChangedEvent;
import com.dradetor.eunkecitylib.activity.BaseActivity;
import com.dradetor.eunkecitylib.util.FormatUtils;

import de.greenrobot.event.EventBus;

public class AccountActivity extends BaseActivity {

    @InjectView(R.id.account_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @InjectView(R.id.account_total)
    TextView mTotalTv;
    @InjectView(R.id.account_bank)
    TextView mBankTv;
    @InjectView(R.id.account_balance)
    TextView mBalanceTv;
    @InjectView(R.id.account_deposited)
    TextView mDepositedTv;
    @InjectView(R.id.account_withdraw)
    TextView mWithDrawTv;

    /**
     * Null until an event supplies one; while null, refreshView shows the not-bound text and the
     * click handlers send the user to card editing instead.
     */
    private BankAccount bankAccount = null;
    /**
     * Null until a BankAccountInfoEvent delivers it; while null, refreshView disables withdraw and
     * withdraw() does nothing after the card check.
     */
    private AccountDetail account = null;
    /**
     * Kept so onDestroy can dismiss the withdraw note dialog if it is still showing.
     */
    private AlertDialog confirmDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // Must come before the refresh listener setup and the EventBus registration, since both
        // rely on the fields injected here.
        ButterKnife.inject(this);
        mRefreshLayout.setOnRefreshListener(new AccountRefreshListener(this));
        EventBus.getDefault().register(this);
        loadAccount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here stops a still-showing dialog from outliving the activity's window.
        dismissDialog();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws on every return so that a login change made elsewhere shows even without an
        // event.
        refreshView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Subtracts the record amount from the cached balance instead of fetching again, while the
     * total is left untouched. Example: total 12000, balance 5000 and amount 2000 leave a balance
     * of 3000, and the derived deposited figure rises from 7000 to 9000.
     */
    public void onEventMainThread(AccountRecordEvent event) {
        if (event.isSuccessful()) {
            if (account != null) {
                account.setBalance(account.getBalance() - event.getAccountRecord().getAmount());
            }
            refreshView();
        }
    }

    public void onEventMainThread(BankAccountInfoEvent event) {
        // Stops the spinner on both success and failure, so a pull-to-refresh never stays running
        // after a reply.
        mRefreshLayout.setRefreshing(false);
        if (event.isSuccessful()) {
            bankAccount = event.getBankAccount();
            account = event.getAccountDetail();
            refreshView();
        } else {
            showToast(R.string.get_account_info_failed);
        }
    }

    /**
     * Replaces only the bank account and keeps the cached account detail.
     */
    public void onEventMainThread(BankAccountResultEvent event) {
        if (event.isSuccessful()) {
            bankAccount = event.getBankAccount();
            refreshView();
        }
    }

    public void onEventMainThread(SessionChangedEvent event) {
        refreshView();
    }

    /**
     * Fetches only when checkNetwork(true) passes and the prefs report a login; otherwise nothing
     * is requested.
     */
    final void loadAccount() {
        if (checkNetwork(true) && DradetorCityApp.getPrefs().isLoggedIn()) {
            DriverRepository.getInstance(this).fetchWallet();
        }
    }

    private void refreshView() {
        if (DradetorCityApp.getPrefs().isLoggedIn()) {
            mBankTv.setText(bankAccount == null ? R.string.account_bank_not_binded : R.string.account_bank_binded);
            if (account != null) {
                mTotalTv.setText(FormatUtils.formatAmount(account.getTotalAmount()));
                mBalanceTv.setText(FormatUtils.formatAmount(account.getBalance()));
                // The deposited figure is derived, not fetched: a total of 12000 with a balance of
                // 5000 gives 7000.
                int deposited = account.getTotalAmount() - account.getBalance();
                mDepositedTv.setText(FormatUtils.formatAmount(deposited));
                mWithDrawTv.setVisibility(View.VISIBLE);
                // A zero or negative balance leaves the view visible but disabled.
                mWithDrawTv.setEnabled(account.getBalance() > 0);
            } else {
                // Visibility is left as it was, so a view hidden by a logged-out pass stays hidden
                // until account data arrives.
                mWithDrawTv.setEnabled(false);
            }
        } else {
            // When logged out, the cached bankAccount and account are ignored and the amounts show
            // fixed literal text.
            mBankTv.setText("");
            mTotalTv.setText("\uffe50.00");
            mBalanceTv.setText("\uffe50.00");
            mDepositedTv.setText("\uffe50.00");
            mWithDrawTv.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.account_total_section)
    void showIncomeDetail() {
        AccountRecordsActivity.startIncomeRecords(this, bankAccount);
    }

    @OnClick(R.id.account_deposited_section)
    void showDepositedDetail() {
        // Without a card, the user is sent to card editing with a null account instead of the
        // withdraw records.
        if (bankAccount == null) {
            showToast(R.string.bank_card_bind_first);
            EditBankAccountActivity.start(this, bankAccount);
        } else {
            AccountRecordsActivity.startWithdrawRecords(this, bankAccount);
        }
    }

    @OnClick(R.id.account_bank_section)
    void editBankAccount() {
        EditBankAccountActivity.start(this, bankAccount);
    }

    @OnClick(R.id.account_withdraw)
    void withdraw() {
        if (bankAccount == null) {
            showToast(R.string.bank_card_bind_first);
            EditBankAccountActivity.start(this, bankAccount);
        } else {
            // 提现弹窗提示
            if (account != null) {
                // 余额需超出 10000 才直接进入提现页面
                int balance = account.getBalance() - 10000;
                // Example: a balance of 8000 gives -2000, so the note dialog shows. A balance of
                // 15000 gives 5000, and WithdrawActivity opens with the full 15000, not the 5000
                // excess.
                if (balance < 0) {
                    // The note appends this clamped value formatted as a price, so it always shows
                    // 0 in this branch.
                    balance = 0;
                    AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(this);
                    confirmBuilder.setTitle(null);
                    confirmBuilder.setMessage(getString(R.string.withdraw_max_note) + FormatUtils.formatPrice(balance) + getString(R.string
                            .price_unit));
                    confirmBuilder.setPositiveButton(R.string.confirm, new AccountDismissDialogListener(this));
                    confirmDialog = confirmBuilder.show();
                } else {
                    WithdrawActivity.start(this, bankAccount.getCardNum(), account.getBalance());
                }
            }
        }
    }

    private void dismissDialog() {
        // The field is cleared only when a showing dialog is actually dismissed.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }

    }
}
