/*
 * Shows read-only details of one withdrawal: an AccountRecord and the BankAccount it went to, both
 * passed as Parcelable extras by start. onCreate binds the views, restores the two objects and
 * then calls showDetails, which fills the text views and turns numeric status and card-type codes
 * into strings. A contact button starts a phone call to a fixed number.
 */
package com.dradetor.eunkecity4driver.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.bean.AccountRecord;
import com.dradetor.eunkecity4driver.bean.BankAccount;
import com.dradetor.eunkecitylib.activity.BaseActivity;
import com.dradetor.eunkecitylib.util.FormatUtils;

public class WithdrawDetailActivity extends BaseActivity {
    @InjectView(R.id.withdraw_id)
    TextView mDealIdTv;
    @InjectView(R.id.withdraw_time)
    TextView mWithdrawTimeTv;
    @InjectView(R.id.withdraw_amount)
    TextView mWithdrawAmountTv;
    @InjectView(R.id.withdraw_card_user_name)
    TextView mWithdrawCardUserNameTv;
    @InjectView(R.id.withdraw_bank)
    TextView mWithdrawCardBankTv;
    @InjectView(R.id.withdraw_bank_account)
    TextView mWithdrawCardAccountTv;
    @InjectView(R.id.withdraw_card_type)
    TextView mWithdrawCardTypeTv;
    @InjectView(R.id.withdraw_status)
    TextView mWithdrawStatusTv;

    /**
     * Either object may stay null when its extra is missing; showDetails then leaves that group of
     * views unfilled.
     */
    private AccountRecord record = null;
    private BankAccount bankAccount = null;

    public static void start(Activity act, AccountRecord record, BankAccount bankAccount) {
        Intent intent = new Intent(act, WithdrawDetailActivity.class);
        // The keys "record" and "bank_account" must match the ones read in onCreate and
        // onSaveInstanceState.
        intent.putExtra("record", record);
        intent.putExtra("bank_account", bankAccount);
        act.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_detail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        ButterKnife.inject(this);

        Intent intent = getIntent();
        if (null != intent) {
            record = intent.getParcelableExtra("record");
            bankAccount = intent.getParcelableExtra("bank_account");
        }
        // Saved state is read after the intent and overwrites both objects when present.
        if (null != savedInstanceState) {
            record = savedInstanceState.getParcelable("record");
            bankAccount = savedInstanceState.getParcelable("bank_account");
        }

        // Must follow ButterKnife.inject, because showDetails writes into the injected views.
        showDetails();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != outState) {
            outState.putParcelable("record", record);
            outState.putParcelable("bank_account", bankAccount);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        if (item.getItemId() == android.R.id.home) {
            // This ID represents the Home or Up button. In the case of this
            // activity, the Up button is shown.
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @OnClick(R.id.contact_service)
    public void contactService() {
        // ACTION_CALL starts the call directly rather than opening the dialer, which Android only
        // allows with the CALL_PHONE permission.
        Uri uri = Uri.parse("tel:4000000000");
        Intent intent = new Intent(Intent.ACTION_CALL, uri);
        startActivity(intent);
    }

    private void showDetails() {
        if (null != record) {
            mDealIdTv.setText(record.getDealId());
            mWithdrawAmountTv.setText(FormatUtils.formatAmount(record.getAmount()));
            mWithdrawTimeTv.setText(FormatUtils.formatTime(record.getCreateTime()));
            // Only 2000 (ongoing) and 2001 (success) have labels; any other status clears the
            // text.
            switch (record.getStatus()) {
                case 2000:
                    mWithdrawStatusTv.setText(R.string.withdraw_status_ongoing);
                    break;
                case 2001:
                    mWithdrawStatusTv.setText(R.string.withdraw_status_success);
                    break;
                default:
                    mWithdrawStatusTv.setText("");
                    break;
            }
        }
        if (null != bankAccount) {
            mWithdrawCardBankTv.setText(bankAccount.getCardBankName());
            mWithdrawCardAccountTv.setText(bankAccount.getCardNum());
            mWithdrawCardUserNameTv.setText(bankAccount.getCardUserName());
            // The three card-type constants each map to a string resource, with
            // TYPE_HALF_DEPOSIT_CARD using bank_card_type_half_credit; any other type clears the
            // text.
            switch (bankAccount.getCardType()) {
                case BankAccount.TYPE_DEPOSIT_CARD:
                    mWithdrawCardTypeTv.setText(R.string.bank_card_type_deposit);
                    break;
                case BankAccount.TYPE_CREDIT_CARD:
                    mWithdrawCardTypeTv.setText(R.string.bank_card_type_credit);
                    break;
                case BankAccount.TYPE_HALF_DEPOSIT_CARD:
                    mWithdrawCardTypeTv.setText(R.string.bank_card_type_half_credit);
                    break;
                default:
                    mWithdrawCardTypeTv.setText("");
                    break;
            }
        }
    }
}
