/*
 * Spreads a fixed column gap and row gap over a grid of equal columns. Each item's left and right
 * offsets are a share of columnSpacing based on its column, so that neighbouring offsets sum to
 * one gap.
 */
package com.taltavia.app.helper;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表的行、列间距
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int rowSpacing;
    private final int columnSpacing;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int rowSpacing, int columnSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.rowSpacing = rowSpacing;
        this.columnSpacing = columnSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Assumes each item takes one span and spanCount is above zero; zero throws
        // ArithmeticException.
        int column = position % spanCount;
        if (includeEdge) {
            // With the edges included, spanCount 3 and spacing 30 give left/right offsets of
            // 30/10, 20/20 and 10/30. That leaves 30 at each outer edge and between every pair of
            // columns.
            outRect.left = columnSpacing - column * columnSpacing / spanCount;
            outRect.right = (column + 1) * columnSpacing / spanCount;
            // Only the first row gets a top gap; each row adds its own bottom gap.
            if (position < spanCount) outRect.top = rowSpacing;
            outRect.bottom = rowSpacing;
        } else {
            // Without edges, the same 3 and 30 give 0/20, 10/10 and 20/0, so the outer edges get
            // nothing and the inner gaps are 30.
            outRect.left = column * columnSpacing / spanCount;
            outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount;
            if (position >= spanCount) outRect.top = rowSpacing;
        }
    }
}
