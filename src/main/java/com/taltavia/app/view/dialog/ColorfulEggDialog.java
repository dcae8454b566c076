/*
 * Full-screen, half-transparent overlay that must be built from an Activity context; its window
 * setup matches AnsweringTipDialog's. Tapping the top area simply dismisses it. The back key and
 * outside taps are disabled.
 */
package com.taltavia.app.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.taltavia.app.R;
import com.taltavia.app.view.listener.OnBottomShareListener;

public class ColorfulEggDialog extends Dialog {


    private OnBottomShareListener listener;
    public void setOnBottomShareListener(OnBottomShareListener listener){
        this.listener = listener;
    }

    public ColorfulEggDialog(Context context) {
        super(context, R.style.dialog_answering);
        // The cast fails for a context that is not an Activity.
        this.setOwnerActivity((Activity) context);
        this.setContentView(R.layout.item_layout_colorfuegg);
    }

    @Override
    public void show() {
        // Bound inside show(), so every call sets the same handler again.
        findViewById(R.id.item_layout_colorfulegg_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        super.show();
        WindowManager.LayoutParams lp =  getWindow().getAttributes();
        // The alpha applies to the whole window, content included.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        // 设置窗口位置
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;        // 宽度
        layoutParams.height = android.view.ViewGroup.LayoutParams.MATCH_PARENT;      // 高度
        // Removing the decor padding lets the MATCH_PARENT size cover the screen edge to edge.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // 将属性设置给窗体
        getWindow().setAttributes(layoutParams);
    }
}
