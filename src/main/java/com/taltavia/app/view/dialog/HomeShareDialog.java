/*
 * Bottom share sheet with four targets. Each tap closes the sheet and reports a fixed code to the
 * listener: friends 1, WX 2, QQ 3, Weibo 4. Cancel only closes the sheet and reports nothing, so
 * listeners only ever see codes 1 to 4. Every show call builds a new layout and a new sheet.
 */
package com.taltavia.app.view.dialog;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.taltavia.app.R;
import com.taltavia.app.view.listener.OnBottomShareListener;

public class HomeShareDialog {


    /**
     * May be null; taps then just close the sheet.
     */
    private OnBottomShareListener listener;
    public void setOnBottomShareListener(OnBottomShareListener listener){
        this.listener = listener;
    }

    public void  show(Context context){
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_layout_bottom_share, null);
        Button btnCacel = layout.findViewById(R.id.dialog_layout_bottom_share_cancel);

        LinearLayout layoutFridends = layout.findViewById(R.id.dialog_layout_bottom_share_friends);
        LinearLayout layoutWX = layout.findViewById(R.id.dialog_layout_bottom_share_wx);
        LinearLayout layoutQQ = layout.findViewById(R.id.dialog_layout_bottom_share_qq);
        LinearLayout layoutWeiBo = layout.findViewById(R.id.dialog_layout_bottom_share_weibo);

        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(layout);
        dialog.show();

        layoutFridends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss runs before the callback, so the listener is called after the sheet has
                // been asked to close.
                dialog.dismiss();
                if(listener!=null){
                    listener.OnBottomShareListener(1);
                }
            }
        });
        layoutWX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if(listener!=null){
                    listener.OnBottomShareListener(2);
                }
            }
        });
        layoutQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if(listener!=null){
                    listener.OnBottomShareListener(3);
                }
            }
        });
        layoutWeiBo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if(listener!=null){
                    listener.OnBottomShareListener(4);
                }
            }
        });
        // Cancel sends no callback, unlike CurrentSummaryExamDialog's cancel, which reports -1.
        btnCacel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
}
