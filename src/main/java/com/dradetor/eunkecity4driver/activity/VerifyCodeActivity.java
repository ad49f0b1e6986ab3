/*
 * Drives the SMS login. The mobile and code fields feed doLogin, and the resend button calls
 * sendVerifyCode. A one-minute count-down, computed from the last request time stored in prefs,
 * keeps resend disabled; one handler message is posted a second ahead while time is left. Static
 * helpers read text messages and pick out a code for VerifyCodeSmsReceiver. Replies arrive as
 * SimpleStatusEvent and LoginEvent on the main thread, and a LoginEvent is taken only when its
 * from matches this screen's.
 */
package com.dradetor.eunkecity4driver.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.dradetor.eunkecity4driver.DradetorCityApp;
import com.dradetor.eunkecity4driver.DriverRepository;
import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.event.LoginEvent;
import com.dradetor.eunkecity4driver.event.SimpleStatusEvent;
import com.dradetor.eunkecitylib.activity.BaseActivity;

import de.greenrobot.event.EventBus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The login screen: a code sent to the mobile number logs the driver in. Success goes back to the
 * screen that asked, after offering the city picker to a driver without a city.
 */
public class VerifyCodeActivity extends BaseActivity {
    /**
     * The only message code posted to handler here. onDestroy and fillVerifyCode remove it.
     */
    static final int MSG_COUNT_DOWN = 1;
    private static final long COUNT_DOWN_MILLIS = 60 * 1000L;
    /**
     * Matches the first run of four to six digits; in "1234567", find returns "123456".
     */
    private static final Pattern CODE_PATTERN = Pattern.compile("\\d{4,6}");

    @InjectView(R.id.login_mobile)
    EditText mMobileEt;
    @InjectView(R.id.login_verify_code)
    EditText mVerifyCodeEt;
    @InjectView(R.id.login_resend)
    TextView mResendBtn;
    @InjectView(R.id.login_submit)
    View mLoginBtn;

    private String from;
    private final VerifyCodeMessageHandler handler = new VerifyCodeMessageHandler(this);
    /**
     * Registered in onCreate and unregistered in onDestroy. The two calls must stay paired, or
     * unregisterReceiver throws.
     */
    private final VerifyCodeSmsReceiver smsReceiver = new VerifyCodeSmsReceiver(this);

    /**
     * from names the screen that asks; the login's result comes back with it.
     */
    public static void start(Activity activity, String from) {
        Intent intent = new Intent(activity, VerifyCodeActivity.class);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_code);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ButterKnife.inject(this);
        from = getIntent().getStringExtra("from");
        // Stays disabled until verifyCodeChanged sees a non-blank code.
        mLoginBtn.setEnabled(false);
        EventBus.getDefault().register(this);
        IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        // The highest priority puts this receiver ahead of normal-priority receivers of the SMS
        // broadcast.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        registerReceiver(smsReceiver, filter);
        // A code asked for within the last minute keeps the resend button counting down.
        updateCountDown();
        scheduleCountDown();
    }

    @Override
    protected void onDestroy() {
        // Pending count-down messages are dropped first so none reaches a destroyed screen.
        handler.removeMessages(MSG_COUNT_DOWN);
        unregisterReceiver(smsReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the city picker that a login offered: the picker uploads the city itself.
        if (requestCode == 1) {
            finish();
        }
    }

    @OnClick(R.id.login_resend)
    void resendVerifyCode() {
        if (!checkNetwork(true)) {
            return;
        }
        // The count-down below is read from the stored last request time, not from this click.
        DriverRepository.getInstance(this).sendVerifyCode(mMobileEt.getText().toString().trim());
        mVerifyCodeEt.requestFocus();
        updateCountDown();
        scheduleCountDown();
    }

    @OnClick(R.id.login_submit)
    void login() {
        if (!checkNetwork(true)) {
            return;
        }
        // The dialog stays up until a LoginEvent carrying this screen's from arrives.
        showProgressDialog(null, getString(R.string.login_progress), false);
        DriverRepository.getInstance(this).doLogin(mMobileEt.getText().toString().trim(),
                mVerifyCodeEt.getText().toString().trim(), DriverRepository.getInviterCode(this), from);
    }

    @OnTextChanged(value = R.id.login_verify_code, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void verifyCodeChanged(Editable editable) {
        // A code of only whitespace counts as empty.
        mLoginBtn.setEnabled(editable != null && editable.toString().trim().length() > 0);
    }

    /**
     * Shows the seconds left before another code may be asked for, or the idle button.
     */
    void updateCountDown() {
        long left = leftMillis();
        if (left > 0) {
            mResendBtn.setEnabled(false);
            // Seconds round up: 44,800 ms left shows 45, and 1 ms left still shows 1.
            mResendBtn.setText(getString(R.string.resend_count_down, (left + 999) / 1000));
        } else {
            mResendBtn.setText(R.string.resend_verify_code);
            mResendBtn.setEnabled(true);
        }
    }

    void scheduleCountDown() {
        if (leftMillis() > 0) {
            // Each call posts a single delayed message; nothing here repeats it.
            handler.sendEmptyMessageDelayed(MSG_COUNT_DOWN, 1000);
        }
    }

    private long leftMillis() {
        long since = System.currentTimeMillis() - DradetorCityApp.getPrefs().getLastVerifyCodeTime();
        // A stored time in the future gives 0 and frees the button. A request more than a minute
        // old gives a negative value, which callers also treat as none left. A request made 15,200
        // ms ago leaves 44,800 ms.
        return since < 0 ? 0 : COUNT_DOWN_MILLIS - since;
    }

    public void onEventMainThread(SimpleStatusEvent event) {
        // Only failures are reported; a successful send shows nothing.
        if (!event.isSuccessful()) {
            showToast(R.string.verify_code_send_failed);
        }
    }

    public void onEventMainThread(LoginEvent event) {
        // TextUtils.equals handles null, so two null from values count as a match.
        if (!TextUtils.equals(from, event.getFrom())) {
            return;
        }
        dismissProgressDialog();
        if (!event.isSuccessful()) {
            // The toast shows the server's result code.
            Toast.makeText(this, getString(R.string.login_failed, event.getResultCode()), Toast.LENGTH_SHORT).show();
            return;
        }
        if (event.hasCity()) {
            finish();
            return;
        }
        // Not cancelable, so the dialog closes only through its confirm button.
        new AlertDialog.Builder(this)
                .setMessage(R.string.no_city_hint)
                .setPositiveButton(R.string.confirm, new VerifyCodeCityPickerDialogListener(this))
                .setCancelable(false)
                .show();
    }

    static SmsMessage[] getSmsMessages(Intent intent) {
        Bundle extras = intent.getExtras();
        // An intent without extras or without pdus gives null, not an empty array.
        Object[] pdus = extras == null ? null : (Object[]) extras.get("pdus");
        if (pdus == null) {
            return null;
        }
        SmsMessage[] messages = new SmsMessage[pdus.length];
        for (int i = 0; i < pdus.length; i++) {
            // One SmsMessage is built per PDU, and a long text arrives split across several.
            messages[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
        }
        return messages;
    }

    /**
     * The code in a text message that names the app; null for any other message.
     */
    static String extractVerifyCode(VerifyCodeActivity activity, String body) {
        // body must not be null. A text without the app name is ignored even if it contains
        // digits.
        if (!body.contains(activity.getString(R.string.app_name))) {
            return null;
        }
        Matcher matcher = CODE_PATTERN.matcher(body);
        return matcher.find() ? matcher.group() : null;
    }

    static void fillVerifyCode(VerifyCodeActivity activity, String code) {
        // Count-down messages stop first. runOnUiThread then lets callers on any thread reach the
        // views through the main thread.
        activity.handler.removeMessages(MSG_COUNT_DOWN);
        activity.runOnUiThread(new VerifyCodeResendUpdater(activity, code));
    }
}
