/*
 * Callback taking an int position; its method has the interface's name.
 */
package com.taltavia.app.view.listener;

public interface OnBottomShareListener {
    void OnBottomShareListener(int position);
}
