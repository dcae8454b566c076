/*
 * Shows a Toast centered on screen instead of at its default position, with the caller's duration,
 * e.g. Toast.LENGTH_SHORT.
 */
package com.taltavia.app.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ShowUtil {

    public static void showCenterToast(Context context, String msg, int duration) {
        Toast toast = Toast.makeText(context, msg, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
