/*
 * Narrows a TabLayout's underline indicators by setting dp margins on each tab view.
 */
package com.taltavia.app.utils;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

public class MyUtils {

    /** 用每个 tab 的左右外边距（dp）缩短下划线指示器；tab 添加完后执行 */
    public static void setTabLayoutIndicatorWith(final TabLayout tabLayout, final int leftDip, final int rightDip) {
        // Posting defers this until the tabs are laid out; child 0 is the strip that holds the tab
        // views. Margins are in pixels, so 10 dp at density 3 gives 30.
        tabLayout.post(() -> {
            LinearLayout strip = (LinearLayout) tabLayout.getChildAt(0);
            float density = tabLayout.getResources().getDisplayMetrics().density;
            for (int i = 0; i < strip.getChildCount(); i++) {
                View tab = strip.getChildAt(i);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
                params.leftMargin = (int) (leftDip * density);
                params.rightMargin = (int) (rightDip * density);
                tab.setLayoutParams(params);
            }
            strip.invalidate();
        });
    }
}
