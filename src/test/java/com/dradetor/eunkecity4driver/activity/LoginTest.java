/*
 * Drives the verify-code login against a StandInServer started for the app. open clicks
 * orders_under_confirm on the main screen, builds the VerifyCodeActivity that click started and
 * registers for SessionChangedEvent; close undoes this in reverse before stopping the server.
 * askForCode types a mobile and returns the code the server recorded for it. logIn submits a code
 * and waits for an outcome. The tests cover the resend countdown, a wrong code, an SMS filling in
 * the code, new and known drivers, failed profiles and a changed HTTPS host name.
 */
package com.dradetor.eunkecity4driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.dradetor.eunkecity4driver.AppPreferences;
import com.dradetor.eunkecity4driver.DradetorCityApp;
import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.Waiting;
import com.dradetor.eunkecity4driver.event.SessionChangedEvent;
import com.dradetor.standin.Handler;
import com.dradetor.standin.StandInServer;
import com.dradetor.standin.StandInState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import de.greenrobot.event.EventBus;

/**
 * The login screen against the stand-in server, opened from the main screen's login prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private StandInServer server;
    private AppPreferences prefs;
    private ActivityController<VerifyCodeActivity> controller;
    private VerifyCodeActivity login;
    /**
     * Counts SessionChangedEvent posts; a successful login must post exactly one.
     */
    private int signals;

    @Before
    public void open() throws Exception {
        server = StandInServer.startForApp();
        prefs = DradetorCityApp.getPrefs();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.orders_under_confirm).performClick();
        // Idling the main looper runs any posted start before the next started intent is read.
        ShadowLooper.idleMainLooper();
        controller = Robolectric.buildActivity(VerifyCodeActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        login = controller.get();
        // Registering after setup means only session changes caused by the test's own steps are
        // counted.
        EventBus.getDefault().register(this);
    }

    @After
    public void close() {
        EventBus.getDefault().unregister(this);
        controller.destroy();
        server.stop();
    }

    public void onEvent(SessionChangedEvent event) {
        signals++;
    }

    /** Types the mobile, asks for a code and waits for the stand-in to "send" it. */
    private String askForCode(final String mobile) throws Exception {
        text(R.id.login_mobile).setText(mobile);
        login.findViewById(R.id.login_resend).performClick();
        // Polls until the server has recorded a code for this mobile, which shows the send request
        // was handled.
        Waiting.until(new Callable<Boolean>() {
            public Boolean call() {
                return server.state().login.codes.containsKey(mobile);
            }
        });
        return server.state().login.codes.get(mobile);
    }

    private TextView text(int id) {
        return (TextView) login.findViewById(id);
    }

    private void logIn(String code) throws Exception {
        text(R.id.login_verify_code).setText(code);
        login.findViewById(R.id.login_submit).performClick();
        Waiting.until(new Callable<Boolean>() {
            public Boolean call() {
                // Waiting ends on any of three outcomes: a toast, a latest dialog that is not the
                // progress dialog (a null dialog also counts, since null is no ProgressDialog
                // instance), or the screen finishing.
                return ShadowToast.shownToastCount() > 0 || !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)
                        || login.isFinishing();
            }
        });
    }

    @Test
    public void codeIsSentAndTheResendButtonCountsDown() throws Exception {
        askForCode("13900000001");
        TextView resend = text(R.id.login_resend);
        assertFalse(resend.isEnabled());
        assertEquals("Resend (60 s)", resend.getText().toString());

        // Moving the last send time back 60 s and advancing the looper a second lets the next
        // countdown tick find the wait over.
        prefs.setLastVerifyCodeTime(System.currentTimeMillis() - 60000);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(resend.isEnabled());
        assertEquals("Resend code", resend.getText().toString());
    }

    @Test
    public void aWrongCodeIsRefusedWithItsMessage() throws Exception {
        String code = askForCode("13900000002");
        // Whatever code the server sent, a different six-digit code is submitted.
        logIn(code.equals("000000") ? "111111" : "000000");
        assertEquals("Could not log in (1)", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.isLoggedIn());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aTextMessageFillsInTheCode() throws Exception {
        String mobile = "13900000003";
        String code = askForCode(mobile);
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        // The PDU carries the message text the server recorded for this mobile; the screen must
        // pull the code out of that text.
        sms.putExtra("pdus", new Object[]{deliverPdu("10690000", server.state().login.texts.get(mobile))});
        login.sendBroadcast(sms);
        ShadowLooper.idleMainLooper();
        assertEquals(code, text(R.id.login_verify_code).getText().toString());
        assertTrue(text(R.id.login_resend).isEnabled());
        assertTrue(login.findViewById(R.id.login_submit).isEnabled());
    }

    @Test
    public void aNewDriverLogsInPicksACityAndGoesBack() throws Exception {
        final String mobile = "13900000004";
        logIn(askForCode(mobile));
        assertTrue(prefs.isLoggedIn());
        assertEquals(mobile, prefs.getDriverMobile());
        // loginCount shows the server saw exactly one login for this new driver.
        assertEquals(1, server.state().driverByMobile(mobile).loginCount);
        assertEquals(1, signals);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The new driver gets a dialog whose positive button starts CityPickerActivity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(login).getNextStartedActivity();
        ActivityController<CityPickerActivity> picker = Robolectric.buildActivity(CityPickerActivity.class, intent).setup();
        final GridView hot = picker.get().mHotCityView;
        // Hot cities arrive from the server, so the grid is polled until its adapter has entries.
        Waiting.until(new Callable<Boolean>() {
            public Boolean call() {
                return hot.getAdapter().getCount() > 0;
            }
        });
        // getView builds the first cell, and its click picks that city and sets the picker's
        // result.
        hot.getAdapter().getView(0, null, hot).performClick();
        picker.pause().stop().destroy();
        // The picker's result is handed to login by hand. Login then finishes and sends the city
        // to the server, whose record the test polls.
        shadowOf(login).receiveResult(intent, Activity.RESULT_OK, shadowOf(picker.get()).getResultIntent());
        assertTrue(login.isFinishing());
        Waiting.until(new Callable<Boolean>() {
            public Boolean call() {
                return "110000".equals(server.state().driverByMobile(mobile).cityCode);
            }
        });
    }

    @Test
    public void aDriverWithACityGoesStraightBack() throws Exception {
        logIn(askForCode("13800138000"));
        assertTrue(login.isFinishing());
        // A driver who already has a city gets no city dialog, so the latest dialog is still the
        // progress one.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
    }

    @Test
    public void aLoginWhoseProfileFailsOrHasNoDriverLeavesNoSession() throws Exception {
        // The code itself is accepted, but this handler makes the later profile call fail.
        server.register("driver/getSelfInfo", new Handler() {
            public Object handle(Map<String, String> fields, StandInState.Driver driver) {
                return StandInServer.reply(StandInServer.FAILED, null);
            }
        });
        logIn(askForCode("13900000005"));
        assertEquals("Could not log in (0)", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.isLoggedIn());

        ShadowToast.reset();
        // This reply holds only userBase, so the profile has no driver part and no session may be
        // stored.
        server.register("driver/getSelfInfo", (fields, driver) -> Collections.singletonMap("userBase", driver.userBaseJson()));
        logIn(askForCode("13900000006"));
        assertEquals("Could not log in (0)", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.isLoggedIn());
    }

    @Test
    public void aServerWhoseCertificateNamesAnotherHostGetsNoCall() throws Exception {
        // The same server is addressed as localhost instead of 127.0.0.1. The send must fail with
        // the send-failed toast, and the server must record no getLoginVerifyCode call.
        System.setProperty("api.https.host", server.httpsHost().replace("127.0.0.1", "localhost"));
        text(R.id.login_mobile).setText("13900000007");
        login.findViewById(R.id.login_resend).performClick();
        Waiting.until(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(login.getString(R.string.verify_code_send_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(server.state().calls.contains("driver/getLoginVerifyCode"));
    }

    /** A GSM SMS-DELIVER PDU with a UCS-2 body, as the radio hands it to the system. */
    private static byte[] deliverPdu(String sender, String body) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        // Each write(int) adds one byte and keeps only the low 8 bits of its argument.
        pdu.write(0x00);
        pdu.write(0x04);
        // The address length counts digits, not bytes: a 5-digit sender writes 5 here but fills 3
        // bytes below.
        pdu.write(sender.length());
        pdu.write(0x81);
        // Digits are packed two per byte with the second digit in the high nibble, and an odd
        // count pads the last high nibble with 0xF. For a sender of 12345 this gives 0x21, 0x43
        // and 0xF5.
        for (int i = 0; i < sender.length(); i += 2) {
            int high = i + 1 < sender.length() ? sender.charAt(i + 1) - '0' : 0xF;
            pdu.write(high << 4 | (sender.charAt(i) - '0'));
        }
        pdu.write(0x00);
        pdu.write(0x08);
        // A fixed seven-byte field, written as given, sits between the header bytes and the body.
        pdu.write(new byte[]{0x52, 0x10, 0x61, 0x21, 0x00, 0x00, 0x00}, 0, 7);
        // UTF-16BE takes two bytes per character, so the length byte is twice the body length, for
        // example 40 for 20 characters; it fits one byte only while the body stays under 128
        // characters.
        byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
        pdu.write(text.length);
        pdu.write(text, 0, text.length);
        return pdu.toByteArray();
    }
}
