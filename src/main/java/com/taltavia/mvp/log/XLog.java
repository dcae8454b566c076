/*
 * Logs a throwable with its stack trace at error level; a null message is logged as the text null.
 */
package com.taltavia.mvp.log;

import android.util.Log;

public class XLog {
    private static final String TAG = "XLog";

    public static void error(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
