/*
 * Keeps at most one loading dialog in a static field. showDialog closes any previous dialog before
 * creating and showing a new one, and dissDialog closes it and clears the field.
 */
package com.taltavia.app.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.taltavia.app.R;

/**
 * 全局加载进度框：showDialog 显示，dissDialog 关闭
 */
public class CustomProgress extends Dialog {
    private static CustomProgress dialog;

    private CustomProgress(Context context) {
        super(context);
    }

    /**
     * With a non-Activity context nothing is shown, and any current dialog stays.
     */
    public static void showDialog(Context context, String message, DialogInterface.OnCancelListener cancelListener) {
        // 只有 Activity 才能弹窗
        if (!(context instanceof Activity)) return;
        dissDialog();
        dialog = new CustomProgress(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_progress);
        // A transparent window background, so only the layout's own content is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        TextView tvMessage = dialog.findViewById(R.id.dialog_progress_message);
        tvMessage.setText(message);
        tvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        // Outside touches do not close it, but the back key still cancels it and calls
        // cancelListener.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
    }

    /**
     * May be called when nothing is showing; it then only clears the field.
     */
    public static void dissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
