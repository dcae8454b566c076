/*
 * Delegates to TextUtils.isEmpty, which is true for null or a zero-length string.
 */
package com.taltavia.mvp.util;

import android.text.TextUtils;

public class StringUtils {

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }
}
