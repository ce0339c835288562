/*
 * Computes per-item offsets so that a grid list gets equal gaps between its columns, with or
 * without gaps at the outer edges.
 */
package com.zallalio.common.res.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean includeEdge;
    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view); // item position
        // Every item is treated as taking one span, so its column is the position modulo
        // spanCount.
        int column = position % spanCount; // item column
        if (includeEdge) {
            // Each column's right offset plus the next column's left offset equals spacing. For
            // spanCount 3 and spacing 30, the columns get left/right offsets of 30/10, 20/20 and
            // 10/30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            // Only the first row gets a top gap here, while every row gets a bottom gap, so each
            // gap between rows is exactly spacing.
            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // Without edges the outer sides get 0. For spanCount 3 and spacing 30, the left/right
            // offsets are 0/20, 10/10 and 20/0.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Only rows after the first get a top gap, so no gap appears above the first row or
            // below the last.
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
