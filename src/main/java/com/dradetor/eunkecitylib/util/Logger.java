/*
 * Static logging front end that writes to Android's log under one fixed tag. Each message is
 * prefixed with a default-format timestamp, and one global switch silences all output.
 */
package com.dradetor.eunkecitylib.util;

import android.text.TextUtils;
import android.util.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class Logger {
    /**
     * Public and mutable, and read on every call, so changing it takes effect immediately.
     */
    public static boolean enabled = true;

    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }

    public static void logInfo(String message) {
        // Null or empty messages are dropped.
        if (!TextUtils.isEmpty(message) && enabled) {
            Log.i("emule", formatTime(System.currentTimeMillis()) + ": " + message);
        }
    }

    public static void logDebug(String message) {
        if (!TextUtils.isEmpty(message) && enabled) {
            Log.d("emule", formatTime(System.currentTimeMillis()) + ": " + message);
        }
    }

    public static void logTagged(String tag, String message) {
        if (!TextUtils.isEmpty(message) && !TextUtils.isEmpty(tag) && enabled) {
            // The caller's tag is placed in the message text, not used as the log tag, and is
            // followed by the current thread ID.
            Log.d("emule", tag + ": " + threadInfo() + formatTime(System.currentTimeMillis()) + ": " + message);
        }

    }

    public static String formatTime(long ts) {
        // Creates a new default short date-time formatter on each call.
        DateFormat fmt = SimpleDateFormat.getInstance();
        return fmt.format(ts);
    }

    public static String threadInfo() {
        Thread curr = Thread.currentThread();
        return " ThreadID=" + curr.getId() + "; ";
    }
}
