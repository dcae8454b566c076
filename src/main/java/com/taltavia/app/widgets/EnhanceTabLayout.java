/*
 * Wraps a TabLayout that fills this FrameLayout, and sets fixed tab text and indicator colors in
 * the constructor. Adding tabs by title and registering selection listeners are both forwarded to
 * the inner TabLayout.
 */
package com.taltavia.app.widgets;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 包装 TabLayout：按标题添加 Tab，监听选中
 */
public class EnhanceTabLayout extends FrameLayout {
    private final TabLayout tabLayout;

    public EnhanceTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabLayout = new TabLayout(context);
        tabLayout.setTabTextColors(0xFF333333, 0xFFFF4A03);
        tabLayout.setSelectedTabIndicatorColor(0xFFFF4A03);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void addTab(String title) {
        // Tabs are appended in call order, so the first title added is position 0.
        tabLayout.addTab(tabLayout.newTab().setText(title));
    }

    public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener listener) {
        tabLayout.addOnTabSelectedListener(listener);
    }
}
