/*
 * Shows a NumberPicker of the given labels in an AlertDialog and reports the chosen index and
 * label on OK; cancel does nothing.
 */
package com.taltavia.app.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.NumberPicker;

import com.taltavia.app.view.listener.OnDialogListener;

/**
 * 滚轮选择框：选中后回调位置和文字
 */
public class WheelViewDialog {

    public void show(Activity activity, String[] items, OnDialogListener listener) {
        NumberPicker picker = new NumberPicker(activity);
        picker.setMinValue(0);
        // Values are indices 0..length-1 shown with the labels; items must not be empty, because
        // setMaxValue(-1) throws.
        picker.setMaxValue(items.length - 1);
        picker.setDisplayedValues(items);
        picker.setWrapSelectorWheel(false);
        // Keeps the picker's text field from taking focus and opening the keyboard.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        new AlertDialog.Builder(activity)
                .setView(picker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) ->
                        listener.onDialogListener(picker.getValue(), items[picker.getValue()]))
                .show();
    }
}
