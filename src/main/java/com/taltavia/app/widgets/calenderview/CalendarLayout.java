/*
 * Vertical LinearLayout with no behavior of its own; children stack top to bottom in layout order.
 */
package com.taltavia.app.widgets.calenderview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 日历页容器：上方 CalendarView，下方当天课程列表
 */
public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
