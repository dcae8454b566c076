/*
 * Adds nothing to MyListView; it inherits the measuring that shows every item.
 */
package com.taltavia.app.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 嵌在滚动布局里的 ListView：同 MyListView
 */
public class NoScrollListview extends MyListView {

    public NoScrollListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
