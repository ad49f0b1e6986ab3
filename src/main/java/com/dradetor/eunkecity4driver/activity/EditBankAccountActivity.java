/*
 * Shows a bank account form that either displays an existing account read-only or lets the driver
 * enter a new one and submit it for binding. onCreate loads bank prefix rules, restores the
 * account and card type, fills the card type spinner, and locks or unlocks the fields. Typing an
 * account number suggests banks whose prefix it starts with, and every edit clears the error text
 * and re-enables the finish button. submit validates the form, opens a progress dialog and asks
 * DriverRepository to bind the card; onEventMainThread closes the dialog and reports the outcome.
 */
package com.dradetor.eunkecity4driver.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.dradetor.eunkecity4driver.DriverRepository;
import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.bean.BankAccount;
import com.dradetor.eunkecity4driver.dao.Bank;
import com.dradetor.eunkecity4driver.dao.BankDao;
import com.dradetor.eunkecity4driver.dao.DaoFactory;
import com.dradetor.eunkecity4driver.event.BankAccountResultEvent;
import com.dradetor.eunkecitylib.activity.BaseActivity;
import com.dradetor.eunkecitylib.util.Logger;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 绑定或修改银行帐号
 */
public class EditBankAccountActivity extends BaseActivity {

    @InjectView(R.id.bank_account)
    EditText mAccountEt;
    @InjectView(R.id.bank_account_name)
    EditText mAccountNameEt;
    @InjectView(R.id.bank_card_type)
    Spinner mCardTypeSpinner;
    @InjectView(R.id.bank_name)
    AutoCompleteTextView mBankNameTv;
    @InjectView(R.id.bank_error_msg)
    TextView mErrorTv;
    @InjectView(R.id.account_finish)
    Button mFinishBtn = null;
    private AlertDialog dialog;
    /**
     * Null means add mode; non-null means display mode. It is saved in onSaveInstanceState under
     * "bank".
     */
    private BankAccount bankAccount = null;

    /**
     * Card type code from the intent or saved state, defaulting to 0. onCreate uses it directly as
     * the spinner position, and submit sends it unchanged.
     */
    int cardType;
    boolean editing = false;

    /**
     * Stays null until onCreateOptionsMenu runs after onCreate, so on first creation the
     * visibility calls in onCreate are skipped.
     */
    MenuItem editMenuItem = null;
    /**
     * Never null after loadCardTypes; matchCardTypes iterates it on every account-number edit.
     */
    private List<Bank> bankCardTypes = null;
    /**
     * 卡类型名称列表
     */
    List<String> cardTypeNames = null;
    /**
     * 卡类型名称和类型代码的对应关系
     */
    Map<String, Integer> cardTypeCodes = new HashMap<>();

    /**
     * Pass null to add a new account, or an existing account to show it read-only, with its card
     * type under "card_type".
     */
    public static void start(Activity activity, BankAccount bankAccount) {
        // The extra is put even when bankAccount is null, so onCreate reads null back and shows
        // the add form.
        Intent intent = new Intent(activity, EditBankAccountActivity.class);
        intent.putExtra("bank", bankAccount);
        if (bankAccount != null)
            intent.putExtra("card_type", bankAccount.getCardType());
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_edit_bank_account);
        ButterKnife.inject(this);

        // Must run before any text is set below, because setting the account number fires
        // accountChanged, which iterates bankCardTypes.
        loadCardTypes();

        Intent intent = getIntent();
        if (intent != null) {
            cardType = intent.getIntExtra("card_type", 0);
            bankAccount = intent.getParcelableExtra("bank");
        }

        // Saved state wins over the intent, so a recreated activity keeps what onSaveInstanceState
        // stored rather than the launch values.
        if (savedInstanceState != null) {
            cardType = savedInstanceState.getInt("card_type");
            bankAccount = savedInstanceState.getParcelable("bank");
        }

        // 初始化银行卡类型（储蓄卡，信用卡，准贷记卡）等数据
        cardTypeNames = new ArrayList<>(3);
        // 列表中显示的卡类型
        cardTypeNames.add(getString(R.string.bank_card_type_deposit));
        cardTypeNames.add(getString(R.string.bank_card_type_credit));
        cardTypeNames.add(getString(R.string.bank_card_type_half_credit));
        // 卡类型对应的代码
        cardTypeCodes.put(getString(R.string.bank_card_type_deposit), BankAccount.TYPE_DEPOSIT_CARD);
        cardTypeCodes.put(getString(R.string.bank_card_type_credit), BankAccount.TYPE_CREDIT_CARD);
        cardTypeCodes.put(getString(R.string.bank_card_type_half_credit), BankAccount.TYPE_HALF_DEPOSIT_CARD);
        // 设置银行卡类型适配器
        ArrayAdapter<String> cardTypeAdapter = new ArrayAdapter<>(this, R.layout.card_type_item,
                R.id.card_type, cardTypeNames);
        mCardTypeSpinner.setAdapter(cardTypeAdapter);
        mCardTypeSpinner.setOnItemSelectedListener(new BankSelectedListener(EditBankAccountActivity.this));

        // 已有帐号时只显示，否则可编辑
        if (bankAccount != null) {
            // 显示已有帐号
            mBankNameTv.setText(bankAccount.getCardBankName());
            // This setText fires accountChanged through the text watcher. If a bank prefix
            // matches, the bank name set just above is replaced by the first match.
            mAccountEt.setText(bankAccount.getCardNum());
            mAccountNameEt.setText(bankAccount.getCardUserName());
            mCardTypeSpinner.setSelection(cardType);
            // 所有文本框不可编辑
            mBankNameTv.setEnabled(false);
            mAccountEt.setEnabled(false);
            mAccountNameEt.setEnabled(false);
            mCardTypeSpinner.setEnabled(false);
            if (editMenuItem != null)
                editMenuItem.setVisible(true);
            mFinishBtn.setVisibility(View.GONE);
        } else {
            // 编辑模式
            if (editMenuItem != null)
                editMenuItem.setVisible(false);
            mFinishBtn.setVisibility(View.VISIBLE);
        }

        // Registered last, so no result event can reach onEventMainThread before the views and
        // state are set up.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putInt("card_type", cardType);
            outState.putParcelable("bank", bankAccount);
        }
    }

    @Override
    protected void onDestroy() {
        // Closes any open hint dialog and unregisters from EventBus, pairing with the registration
        // in onCreate so the bus no longer holds this activity.
        super.onDestroy();
        dismissDialog();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        editMenuItem = menu.add(R.string.bank_edit);
        editMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        editMenuItem.setOnMenuItemClickListener(new EditModeMenuListener(this));
        // Visible only when an existing account is shown; in add mode the finish button is used
        // instead.
        editMenuItem.setVisible(bankAccount != null);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        if (item.getItemId() == android.R.id.home) {
            finish();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    /**
     * EventBus calls this on the main thread by naming convention. It is the only place that
     * closes the progress dialog opened in submit. On success the screen closes; on failure it
     * stays open so the user can retry.
     */
    public void onEventMainThread(BankAccountResultEvent event) {
        dismissProgressDialog();
        if (event.isSuccessful()) {
            showToast(R.string.bank_bind_successful);
            finish();
        } else {
            showToast(R.string.bank_bind_failed);
        }
    }

    @OnTextChanged(R.id.bank_name)
    void bankNameChanged(Editable s) {
        // Any edit clears the last validation error and re-enables the button that validateInput
        // disabled.
        mErrorTv.setText("");
        mFinishBtn.setEnabled(true);
    }

    @OnTextChanged(R.id.bank_account)
    void accountChanged(Editable s) {
        mErrorTv.setText("");
        mFinishBtn.setEnabled(true);
        // 账号变化时改变银行名称列表
        String accountNumber = s.toString().trim();
        // Blank or whitespace-only input skips matching, so the suggestion list and bank name keep
        // their last values.
        if (!TextUtils.isEmpty(accountNumber)) {
            matchCardTypes(accountNumber);
        }
    }

    /**
     * 根据卡号规则查找银行名称
     * 
     * @param accountNumber 卡号
     */
    private void matchCardTypes(String accountNumber) {
        Logger.logDebug("find matched card types >>>>>>>>>>>");
        String bankName;
        List<String> bankNames = new LinkedList<>();
        for (Bank bank : bankCardTypes) {
            // Matching is by prefix: with a pattern "123", account "12345" matches and "1245" does
            // not. Every matching bank is collected in list order, so overlapping patterns give
            // several suggestions.
            if (accountNumber.startsWith(bank.getPattern())) {
                bankName = bank.getBankName();
                bankNames.add(bankName);
                Logger.logDebug("cardType:" + bankName);
            }
        }
        // 设置银行名称自动补全提示
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this, R.layout.card_type_item, R.id.card_type, bankNames);
        // A fresh adapter replaces the previous suggestions on each call; with no match the list
        // is empty and the bank name text is left unchanged.
        mBankNameTv.setAdapter(adapter);
        if (bankNames.size() > 0) {
            // Writing the first match fires bankNameChanged, which clears the error text as well.
            mBankNameTv.setText(bankNames.get(0));
        }
    }

    @OnTextChanged(R.id.bank_account_name)
    void accountNameChanged(Editable s) {
        mErrorTv.setText("");
        mFinishBtn.setEnabled(true);
    }

    private void loadCardTypes() {
        bankCardTypes = DaoFactory.getInstance(this).getDao(BankDao.class).loadAll();
        // Falls back to an empty list so matchCardTypes can loop without a null check.
        bankCardTypes = bankCardTypes == null ? new LinkedList<Bank>() : bankCardTypes;
    }

    private boolean validateInput() {
        // The button is disabled up front and enabled again only when both checks pass. Otherwise
        // it stays disabled until a text watcher re-enables it on the next edit.
        mFinishBtn.setEnabled(false);
        boolean isValid = false;
        // The name is checked before the bank name, so only the first failing field's message is
        // shown.
        if (TextUtils.isEmpty(mAccountNameEt.getText().toString())) {
            // 姓名不能为空
            mErrorTv.setText(R.string.bank_user_name_cannot_be_null);
        } else if (TextUtils.isEmpty(mBankNameTv.getText().toString())) {
            // 银行名称不能为空
            mErrorTv.setText(R.string.bank_name_cannot_be_null);
        } else {
            mFinishBtn.setEnabled(true);
            isValid = true;
        }
        return isValid;
    }

    @OnClick(R.id.account_finish)
    void submit() {
        // 验证表单
        // 验证姓名和银行名称
        if (validateInput()) {
            // The progress dialog stays up until onEventMainThread dismisses it.
            showProgressDialog(null, getString(R.string.bank_binding), true);
            // 发送绑定银行帐号请求
            DriverRepository.getInstance(this).bindBankCard(mAccountNameEt.getText()
                    .toString(), mAccountEt
                            .getText().toString(),
                    mBankNameTv.getText().toString(), cardType);
        }
    }

    @OnClick(R.id.bank_name_hint)
    void onClickBankNameHintIcon() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        // 点击提示后，显示提示对话框
        dialogBuilder.setTitle(null);
        // 显示银行名称提示
        dialogBuilder.setMessage(R.string.bank_name_alert);
        dialogBuilder.setPositiveButton(R.string.confirm, new DismissDialogListener(this));
        // Kept in a field so dismissDialog can close it from onDestroy.
        dialog = dialogBuilder.show();
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
