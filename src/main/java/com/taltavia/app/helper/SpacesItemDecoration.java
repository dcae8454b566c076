/*
 * Puts space on the left, right and bottom of every list item, and on the top of the first item
 * only.
 */
package com.taltavia.app.helper;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表条目四周留白
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        // In a vertical list this leaves one space between items, the previous item's bottom,
        // instead of two.
        if (parent.getChildAdapterPosition(view) == 0) outRect.top = space;
    }
}
