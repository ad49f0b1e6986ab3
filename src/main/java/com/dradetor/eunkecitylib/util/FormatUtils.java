/*
 * Turns integer cents into decimal text through BigDecimal with scale 2, optionally after the
 * currency sign, and turns milliseconds into local date-time text.
 */
package com.dradetor.eunkecitylib.util;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Money in cents and times in milliseconds, as the screens show them.
 */
public class FormatUtils {

    /**
     * 53 gives "0.53", 15550 gives "155.50".
     */
    public static String formatPrice(int cents) {
        // valueOf(cents, 2) divides by 100 exactly with no float rounding; -5 gives "-0.05".
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    /**
     * The price with the currency sign: 53 gives "\uffe50.53".
     */
    public static String formatAmount(int cents) {
        return "\uffe5" + formatPrice(cents);
    }

    public static String formatTime(long millis) {
        // Creates a new formatter on each call, so concurrent callers share none; the device's
        // default time zone applies.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }
}
