/*
 * Lets the driver enter a withdrawal amount against a balance passed in through start, checks it
 * on every edit and sends it through DriverRepository. The screen registers with the default
 * EventBus in onCreate and unregisters in onDestroy. The outcome comes back as an
 * AccountRecordEvent on the main thread, which either swaps the entry panel for a success view or
 * shows a failure toast. Typed amounts are converted to whole hundredths and must leave at least
 * 10000 of the balance untouched.
 */
package com.dradetor.eunkecity4driver.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.dradetor.eunkecity4driver.DriverRepository;
import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.event.AccountRecordEvent;
import com.dradetor.eunkecitylib.activity.BaseActivity;
import com.dradetor.eunkecitylib.util.FormatUtils;

import de.greenrobot.event.EventBus;

public class WithdrawActivity extends BaseActivity {
    @InjectView(R.id.withdraw_panel)
    View mWithdrawPanel;
    @InjectView(R.id.withdraw_card)
    TextView mCardTv;
    @InjectView(R.id.withdraw_amount)
    TextView mAmountTv;
    @InjectView(R.id.withdraw_max)
    TextView mBalanceTv;
    @InjectView(R.id.withdraw_submit)
    TextView mSubmitTv;
    @InjectView(R.id.success_view)
    View mSuccessView;
    @InjectView(R.id.success_withdraw_card)
    TextView mSuccessCardTv;
    @InjectView(R.id.success_withdraw_amount)
    TextView mSuccessAmountTv;
    @InjectView(R.id.withdraw_estimated_finish_time)
    TextView mEstimatedTimeTv;

    /**
     * Held in the same hundredth units as the parsed amount, since the two are compared directly.
     */
    private int balance = 0;
    /**
     * Shown both on the entry panel and in the success view.
     */
    private String card = "";

    /**
     * onCreate reads both extras back under the same "balance" and "card" keys.
     */
    public static void start(Activity act, String card, int balance) {
        Intent intent = new Intent(act, WithdrawActivity.class);
        intent.putExtra("balance", balance);
        intent.putExtra("card", card);
        act.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // Every injected view field is null until this call, so it must run before the views are
        // used below.
        ButterKnife.inject(this);
        // Pairs with unregister in onDestroy; without it onEventMainThread never receives the
        // withdrawal result.
        EventBus.getDefault().register(this);

        // Hidden until a successful AccountRecordEvent arrives.
        mSuccessView.setVisibility(View.GONE);

        Intent intent = getIntent();
        if (null != intent) {
            // A missing balance extra keeps the current 0, and a missing card extra makes card
            // null.
            balance = intent.getIntExtra("balance", balance);
            card = intent.getStringExtra("card");
        }
        // Saved state is read after the intent and overwrites it, so a recreated screen shows what
        // onSaveInstanceState stored.
        if (null != savedInstanceState) {
            balance = savedInstanceState.getInt("balance");
            card = savedInstanceState.getString("card");
        }
        mCardTv.setText(card);
        // The displayed maximum: a balance of 25000 gives 15000, while 8000 would give -2000 and
        // is clamped to 0.
        int maxBalance = balance - 10000;
        if (maxBalance < 0) {
            maxBalance = 0;
        }
        mBalanceTv.setText(getString(R.string.withdraw_max_note) +
                FormatUtils.formatPrice(maxBalance) + getString(R.string.price_unit));

        mSuccessCardTv.setText(card);

        // Starts disabled; withdrawAmountChanged enables it once a valid amount is typed.
        mSubmitTv.setEnabled(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a progress dialog that may still be showing from submit when the screen is
        // destroyed.
        dismissProgressDialog();

        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != outState) {
            outState.putInt("balance", balance);
            outState.putString("card", card);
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

    @OnTextChanged(value = R.id.withdraw_amount, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void withdrawAmountChanged(Editable editable) {
        if (null == editable) {
            return;
        }
        String amountStr = editable.toString();
        if (TextUtils.isEmpty(amountStr)) {
            mSubmitTv.setEnabled(false);
            return;
        }
        // Converts to hundredths: "12.34" becomes 1234, and "0.004" rounds to 0, which disables
        // submit.
        int amount = Math.round(100f * Float.parseFloat(amountStr));
        if (amount <= 0) {
            mSubmitTv.setEnabled(false);
            return;
        }
        // With a balance of 25000, an amount of 15000 is allowed and 15001 disables submit,
        // matching the maximum shown in mBalanceTv.
        if (amount > balance - 10000) {
            mSubmitTv.setEnabled(false);
            return;
        }
        mSubmitTv.setEnabled(true);
    }

    @OnClick(R.id.withdraw_submit)
    public void submit() {
        String amountStr = mAmountTv.getText().toString();
        // The text is checked again here; an empty field only disables the button and sends
        // nothing.
        if (TextUtils.isEmpty(amountStr)) {
            mSubmitTv.setEnabled(false);
        } else {
            // The raw typed text is copied to the success view before the network check.
            mSuccessAmountTv.setText(mAmountTv.getText().toString());
            int amount = Math.round(100f * Float.parseFloat(amountStr));
            // The request is only sent with a network; the progress dialog is closed in
            // onEventMainThread or onDestroy.
            if (checkNetwork(true)) {
                showProgressDialog("", getString(R.string.withdrawing), true);
                DriverRepository.getInstance(this).withdraw(amount);
            }
        }
    }

    /**
     * EventBus calls this on the main thread for each AccountRecordEvent posted while the screen
     * is registered.
     */
    public void onEventMainThread(AccountRecordEvent event) {
        dismissProgressDialog();
        // On success the panel, submit button and balance note are hidden and the success view
        // shown; on failure the entry stays visible so another submit is possible.
        if (event.isSuccessful()) {
            mWithdrawPanel.setVisibility(View.GONE);
            mSubmitTv.setVisibility(View.GONE);
            mBalanceTv.setVisibility(View.GONE);
            mSuccessView.setVisibility(View.VISIBLE);
        } else {
            showToast(R.string.withdraw_submit_failed);
        }
    }

    @OnClick(R.id.withdraw_finish)
    void finishActivity() {
        finish();
    }
}
