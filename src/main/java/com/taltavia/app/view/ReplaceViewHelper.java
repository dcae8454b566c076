/*
 * Stores the Context passed to the constructor in a final field; it has no other members.
 */
package com.taltavia.app.view;

import android.content.Context;

/**
 * 用另一个 View（如空数据页）替换布局中的 View 的帮助类
 */
public class ReplaceViewHelper {
    private final Context context;

    public ReplaceViewHelper(Context context) {
        this.context = context;
    }
}
