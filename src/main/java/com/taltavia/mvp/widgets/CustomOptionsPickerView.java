/*
 * Builds a full-width dialog anchored to the bottom of the window, entirely in code: a bar with
 * cancel, title and confirm text views above a NumberPicker whose entries are the options'
 * String.valueOf texts. Confirm passes the picker's index to the listener as the first argument,
 * with zeros for the other two, and then dismisses the dialog. Cancel only dismisses it.
 */
package com.taltavia.mvp.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

/**
 * 底部弹出的单列选项选择框：取消 / 标题 / 确定，下面是选项滚轮
 */
public class CustomOptionsPickerView extends Dialog {

    public CustomOptionsPickerView(Context context, String title, List<?> options, boolean cyclic,
                                   final OnOptionsSelectListener listener) {
        super(context);
        final NumberPicker picker = new NumberPicker(context);
        // The picker value is an index into options; for example, options [a, b, c] give values 0
        // to 2. A null element is shown as "null".
        String[] values = new String[options.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(options.get(i));
        }
        picker.setDisplayedValues(values);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setWrapSelectorWheel(cyclic);
        // Blocking focus on the picker's children keeps its inner edit field from taking focus, so
        // values can only be scrolled, not typed.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        TextView cancel = button(context, "取消");
        cancel.setOnClickListener(v -> dismiss());
        TextView submit = button(context, "确定");
        submit.setOnClickListener(v -> {
            listener.onOptionsSelect(picker.getValue(), 0, 0, v);
            dismiss();
        });
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);

        LinearLayout bar = new LinearLayout(context);
        bar.addView(cancel);
        // With zero width and weight 1, the title fills the space between the two buttons.
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(submit);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(bar);
        content.addView(picker);
        // requestWindowFeature has to be called before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(content);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static TextView button(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        // Converts 12 dp to pixels; at density 3.0 this gives 36 px on each side.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }
}
