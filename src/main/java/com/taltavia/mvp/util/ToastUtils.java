/*
 * Another entry point for a short toast, forwarding to ToastUtil.showShort.
 */
package com.taltavia.mvp.util;

import android.content.Context;

import com.taltavia.mvp.toast.ToastUtil;

public class ToastUtils {

    public static void showToastShort(Context context, String msg) {
        ToastUtil.showShort(context, msg);
    }
}
