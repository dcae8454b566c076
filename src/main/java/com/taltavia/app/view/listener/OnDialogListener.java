/*
 * Callback with a position and a value; WheelViewDialog passes the index and the label.
 */
package com.taltavia.app.view.listener;

public interface OnDialogListener {
    void onDialogListener(int position, Object object);
}
