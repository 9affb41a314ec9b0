/*
 * Parses server timestamps into epoch milliseconds and reformats them as hour and minute, with 0
 * and an empty string standing for unreadable input.
 */
package com.elnetia.youcai.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtils {

    /**
     * Server time "yyyy-MM-dd HH:mm:ss" (a 'T' may stand for the space) in epoch ms, 0 if unreadable.
     */
    public static long dateToStamp(String date) {
        try {
            // A new SimpleDateFormat is built on each call because instances are not thread-safe.
            // A null date throws on replace and is caught like any other parse failure.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date.replace('T', ' ')).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    public static String formatToHm(String date) {
        long stamp = dateToStamp(date);
        // A text whose time part reads 08:30:15 gives "08:30"; an unparsable one gives "".
        return stamp == 0 ? "" : new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(stamp));
    }
}
