/*
 * Shows a short toast by passing the message to ToastDialog with Toast.LENGTH_SHORT.
 */
package com.taltavia.mvp.toast;

import android.content.Context;
import android.widget.Toast;

import com.taltavia.mvp.util.ToastDialog;

public class ToastUtil {

    public static void showShort(Context context, String msg) {
        ToastDialog.showToast(context, msg, Toast.LENGTH_SHORT);
    }
}
