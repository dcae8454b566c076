/*
 * Creates and shows a Toast with the caller's duration, such as Toast.LENGTH_SHORT.
 */
package com.taltavia.mvp.util;

import android.content.Context;
import android.widget.Toast;

public class ToastDialog {

    public static void showToast(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }
}
