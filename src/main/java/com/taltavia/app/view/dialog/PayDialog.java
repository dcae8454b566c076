/*
 * Bottom sheet for choosing between two payment options, Ali and WX, and then confirming. payType
 * starts at 1 (Ali). Tapping a row sets it to 1 or 2 and shows only that row's check icon. OK
 * closes the sheet and passes the current payType to the listener given to show.
 */
package com.taltavia.app.view.dialog;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.taltavia.app.R;
import com.taltavia.app.view.listener.OnBottomShareListener;

public class PayDialog {

    /**
     * Not reset in show, so a later show reports the previous choice unless a row is tapped.
     */
    private int payType = 1;

    public void show(Context context,final OnBottomShareListener listener){
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_layout_bottom_pay, null);
        Button btnOk = (Button)layout.findViewById(R.id.dialog_layout_bottom_pay_ok);
        LinearLayout layoutAli = (LinearLayout)layout.findViewById(R.id.dialog_layout_bottom_pay_ali);
        LinearLayout layoutWX = (LinearLayout)layout.findViewById(R.id.dialog_layout_bottom_pay_wx);
        final ImageView imgAli = (ImageView) layout.findViewById(R.id.dialog_layout_bottom_pay_icon_ali);
        final ImageView imgWX = (ImageView) layout.findViewById(R.id.dialog_layout_bottom_pay_icon_wx);

        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(layout);
        dialog.show();
        layoutAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 1 means Ali, matching the default.
                payType = 1;
                imgAli.setVisibility(View.VISIBLE);
                imgWX.setVisibility(View.INVISIBLE);
            }
        });
        layoutWX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = 2;
                imgAli.setVisibility(View.INVISIBLE);
                imgWX.setVisibility(View.VISIBLE);
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss first, then report; with a null listener the sheet just closes.
                dialog.dismiss();
                if(listener!=null){
                    listener.OnBottomShareListener(payType);
                }
            }
        });
    }
}
