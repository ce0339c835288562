package com.zallalio.common.widget.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between the cells of a grid of spanCount columns: horizontalDp between columns and
 * verticalDp between rows (none at the outer edges).
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpanCount;
    private final int mHorizontalDp;
    private final int mVerticalDp;

    public SpacesItemDecoration(int spanCount, int horizontalDp, int verticalDp) {
        mSpanCount = spanCount;
        mHorizontalDp = horizontalDp;
        mVerticalDp = verticalDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) return;
        float density = view.getResources().getDisplayMetrics().density;
        int horizontal = (int) (mHorizontalDp * density);
        int vertical = (int) (mVerticalDp * density);
        int column = position % mSpanCount;
        outRect.left = column * horizontal / mSpanCount;
        outRect.right = horizontal - (column + 1) * horizontal / mSpanCount;
        outRect.top = position >= mSpanCount ? vertical : 0;
    }
}
