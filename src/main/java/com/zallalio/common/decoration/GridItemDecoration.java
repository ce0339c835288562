package com.zallalio.common.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider lines between the cells of a GridLayoutManager list: vertical lines between columns,
 * horizontal lines between rows (also under the last row when showLastLine).
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int mHorizontalSpan;
    private final int mVerticalSpan;
    private final boolean mShowLastLine;
    private final Paint mPaint = new Paint();

    private GridItemDecoration(Builder builder) {
        mHorizontalSpan = builder.horizontalSpan;
        mVerticalSpan = builder.verticalSpan;
        mShowLastLine = builder.showLastLine;
        mPaint.setColor(builder.color);
    }

    private static int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }

    private boolean isLastRow(int position, int spanCount, int itemCount) {
        int rows = (itemCount + spanCount - 1) / spanCount;
        return position / spanCount == rows - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) return;
        int spanCount = spanCount(parent);
        int column = position % spanCount;
        outRect.right = column < spanCount - 1 ? mVerticalSpan : 0;
        boolean last = isLastRow(position, spanCount, state.getItemCount());
        outRect.bottom = !last || mShowLastLine ? mHorizontalSpan : 0;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int spanCount = spanCount(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position < 0) continue;
            if (position % spanCount < spanCount - 1) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mVerticalSpan,
                        child.getBottom() + mHorizontalSpan, mPaint);
            }
            if (!isLastRow(position, spanCount, state.getItemCount()) || mShowLastLine) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + mVerticalSpan,
                        child.getBottom() + mHorizontalSpan, mPaint);
            }
        }
    }

    public static class Builder {
        private final Context context;
        private int horizontalSpan;
        private int verticalSpan;
        private int color;
        private boolean showLastLine = true;

        public Builder(Context context) {
            this.context = context;
        }

        /** Height of the lines between rows, as a dimension resource. */
        public Builder setHorizontalSpan(int dimenRes) {
            this.horizontalSpan = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        /** Width of the lines between columns, as a dimension resource. */
        public Builder setVerticalSpan(int dimenRes) {
            this.verticalSpan = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setColorResource(int colorRes) {
            this.color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder setShowLastLine(boolean show) {
            this.showLastLine = show;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(this);
        }
    }
}
