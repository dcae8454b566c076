/*
 * A centered gray text row for the end of a list, showing a no-more-data notice by default;
 * setTvNotice replaces the text.
 */
package com.taltavia.app.view.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 列表底部“没有更多了”提示
 */
public class FooterView extends LinearLayout {
    private final TextView tvNotice;

    public FooterView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 15 dp converted to px by density, e.g. 30 px at density 2, used as both top and bottom
        // padding.
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        tvNotice = new TextView(context);
        tvNotice.setTextColor(0xFF999999);
        tvNotice.setTextSize(13);
        tvNotice.setText("没有更多数据了");
        addView(tvNotice);
    }

    public void setTvNotice(String notice) {
        tvNotice.setText(notice);
    }
}
