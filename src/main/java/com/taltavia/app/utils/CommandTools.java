/*
 * Groups small shared helpers: the foreground Activity holder, hex digests, a password length
 * check with a toast, a two-button dialog and a dp-to-pixel conversion. They keep no state beyond
 * globalActivity.
 */
package com.taltavia.app.utils;

import android.app.Activity;
import android.app.AlertDialog;

import com.taltavia.app.MyApplication;
import com.taltavia.mvp.toast.ToastUtil;

import java.security.MessageDigest;

public class CommandTools {

    private static Activity globalActivity;

    public interface CallBack {
        void callback(int pos);
    }

    /** 当前在前台的 Activity（MyApplication 在 onActivityResumed 时设置） */
    public static void setGlobalActivity(Activity activity) {
        globalActivity = activity;
    }

    public static Activity getGlobalActivity() {
        return globalActivity;
    }

    public static String shaEncrypt256(String str) {
        return digest("SHA-256", str);
    }

    /** 小写十六进制摘要 */
    static String digest(String algorithm, String str) {
        try {
            StringBuilder sb = new StringBuilder();
            // Each byte prints as two lowercase hex digits, negative bytes included, so -1 becomes
            // "ff". Any failure, such as an unknown algorithm, is rethrown unchecked.
            for (byte b : MessageDigest.getInstance(algorithm).digest(str.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** 密码 6-12 位 */
    public static boolean checkPsd(String psd) {
        // Length is counted after trimming, so "  abcde  " counts 5 and fails; null fails too. The
        // toast uses the application instance as its context.
        boolean isLegal = psd != null && psd.trim().length() >= 6 && psd.trim().length() <= 12;
        if (!isLegal) {
            ToastUtil.showShort(MyApplication.getInstance(), "请输入6-12位密码");
        }
        return isLegal;
    }

    /** 左按钮回调 0，右按钮回调 1 */
    public static void showDialog(Activity activity, String left, String right, String msg, final CallBack callBack) {
        new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setNegativeButton(left, (dialog, which) -> callBack.callback(0))
                .setPositiveButton(right, (dialog, which) -> callBack.callback(1))
                .show();
    }

    public static int dp2px(int dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5 = 28 px.
        return (int) (dp * MyApplication.getInstance().getResources().getDisplayMetrics().density + 0.5f);
    }
}
