/*
 * Formats a millisecond duration as a clock string.
 */
package com.taltavia.app.utils;

import java.util.Locale;

public class TimeUtil {

    /** 毫秒 -> mm:ss，超过一小时 hh:mm:ss */
    public static String generateTime(long time) {
        long totalSeconds = time / 1000;
        long seconds = totalSeconds % 60, minutes = totalSeconds / 60 % 60, hours = totalSeconds / 3600;
        // Sub-second parts are dropped: 3725000 ms is 3725 s, giving "01:02:05"; 65000 ms gives
        // "01:05".
        return hours > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
