/*
 * Bottom sheet with a cancel button that closes it and reports -1 to the listener. Every show call
 * inflates a new layout and builds a new sheet.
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

public class CurrentSummaryExamDialog {


    private OnBottomShareListener listener;
    public void setOnBottomShareListener(OnBottomShareListener listener){
        this.listener = listener;
    }

    public void show(Context context){
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_layout_current_summary_exam, null);
        Button btnCacel = layout.findViewById(R.id.dialog_layout_current_summary_exam_cancel);
        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(layout);
        dialog.show();
        // Bound after show(). The listener is read at click time, so it can change while the sheet
        // is open.
        btnCacel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if(listener!=null){
                    // -1 signals cancellation rather than a position.
                    listener.OnBottomShareListener(-1);
                }
            }
        });
    }
}
