/*
 * Two string helpers: two-decimal formatting and UTF-8 URL encoding.
 */
package com.taltavia.app.utils;

import java.text.DecimalFormat;

public class StringUtil {

    /** 保留两位小数 */
    public static String formatTwoDecimals(String num) {
        // "3.14159" gives "3.14" and "5" gives "5.00"; a non-numeric string throws
        // NumberFormatException.
        return new DecimalFormat("0.00").format(Double.parseDouble(num));
    }

    public static String URLEncoder(String str) {
        try {
            return java.net.URLEncoder.encode(str, "UTF-8");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
