package com.zallalio.common.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Thin grey lines between the cells of a search-history grid: one under each cell and one between
 * neighbouring columns.
 */
public class SearchGridDivider extends RecyclerView.ItemDecoration {

    private final int mLine;
    private final Paint mPaint = new Paint();

    public SearchGridDivider(Context context) {
        mLine = Math.max(1, (int) (context.getResources().getDisplayMetrics().density * 0.5f));
        mPaint.setColor(Color.parseColor("#E1E1E1"));
    }

    private static int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) return;
        outRect.bottom = mLine;
        outRect.right = position % spanCount(parent) < spanCount(parent) - 1 ? mLine : 0;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int spanCount = spanCount(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position < 0) continue;
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + mLine, child.getBottom() + mLine, mPaint);
            if (position % spanCount < spanCount - 1) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mLine, child.getBottom(), mPaint);
            }
        }
    }
}
