/*
 * Passes tag and message straight to Log.i.
 */
package com.taltavia.mvp.log;

import android.util.Log;

public class LogUtil {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
