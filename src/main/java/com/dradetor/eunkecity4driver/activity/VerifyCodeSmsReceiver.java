/*
 * Broadcast receiver that takes incoming SMS, extracts a verification code from the first message
 * body, and fills that code into the activity. It ignores other actions, missing messages, a null
 * first message, an empty body, and bodies with no extractable code.
 */
package com.dradetor.eunkecity4driver.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import com.dradetor.eunkecitylib.util.Logger;

class VerifyCodeSmsReceiver extends BroadcastReceiver {

    final VerifyCodeActivity activity;

    VerifyCodeSmsReceiver(VerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.logDebug("----SMS received----" + intent);
        if ((intent != null) && ("android.provider.Telephony.SMS_RECEIVED".equals(intent.getAction()))) {
            SmsMessage[] messages = VerifyCodeActivity.getSmsMessages(intent);
            if ((messages != null) && (messages.length > 0)) {
                // Only the first message part is read, so a code that appears only in a later part
                // of a multipart SMS is not found.
                SmsMessage message = messages[0];
                if (message != null) {
                    String body = message.getMessageBody();
                    if (!TextUtils.isEmpty(body)) {
                        String code = VerifyCodeActivity.extractVerifyCode(activity, body);
                        if (!TextUtils.isEmpty(code)) {
                            VerifyCodeActivity.fillVerifyCode(activity, code);
                        }
                    }
                }
            }
        }
    }
}
