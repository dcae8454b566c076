/*
 * A centered orange TextView used as a SmartRefreshLayout pull-down header; getView returns the
 * view itself, so the layout shows this 14 sp text.
 */
package com.taltavia.app.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * 首页下拉刷新头：音符 + 提示文字
 */
public class MusicalNoteHeader extends TextView implements RefreshHeader {

    public MusicalNoteHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(0xFFFF4A03);
        setTextSize(14);
        setText("♪ ♫ 正在刷新 ♫ ♪");
    }

    @Override
    public View getView() {
        return this;
    }
}
