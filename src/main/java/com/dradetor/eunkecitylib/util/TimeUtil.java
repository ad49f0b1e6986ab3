/*
 * Formats epoch milliseconds as month, day, hour and minute text, using the default locale and
 * time zone.
 */
package com.dradetor.eunkecitylib.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the times the order screens show.
 */
public class TimeUtil {

    /**
     * A time in milliseconds as month, day, hour and minute, e.g. "06-01 14:30".
     */
    public static String formatTime(long millis) {
        // The pattern has no year, so times exactly a year apart print alike.
        return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }
}
