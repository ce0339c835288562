// Stand-in for PinnedSectionItemDecoration (not served): keeps the current section's header (the last item of the
// pinned view type at or above the first visible item) drawn at the top of the RecyclerView, pushed up by the next
// header, and reports taps on its click views.
package com.oushangfeng.pinnedsectionitemdecoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickListener;

public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {
    private final int mHeaderType;
    private final OnHeaderClickListener mHeaderClickListener;
    private final int[] mClickIds;

    private RecyclerView mParent;
    private View mPinnedView;
    private int mPinnedPosition = RecyclerView.NO_POSITION;
    private int mPinnedOffset;

    private PinnedHeaderItemDecoration(Builder builder) {
        mHeaderType = builder.headerType;
        mHeaderClickListener = builder.headerClickListener;
        mClickIds = builder.clickIds;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        attach(parent);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) {
            mPinnedView = null;
            return;
        }
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        int headerPosition = RecyclerView.NO_POSITION;
        for (int i = first; i >= 0 && i < adapter.getItemCount(); i--) {
            if (adapter.getItemViewType(i) == mHeaderType) {
                headerPosition = i;
                break;
            }
        }
        if (headerPosition == RecyclerView.NO_POSITION) {
            mPinnedView = null;
            return;
        }
        if (headerPosition != mPinnedPosition || mPinnedView == null) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, mHeaderType);
            adapter.bindViewHolder(holder, headerPosition);
            mPinnedView = holder.itemView;
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            mPinnedView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            mPinnedView.layout(0, 0, width, mPinnedView.getMeasuredHeight());
            mPinnedPosition = headerPosition;
        }
        mPinnedOffset = 0;
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && adapter.getItemViewType(position) == mHeaderType) {
                mPinnedOffset = Math.min(0, child.getTop() - mPinnedView.getHeight());
                break;
            }
        }
        c.save();
        c.translate(parent.getPaddingLeft(), parent.getPaddingTop() + mPinnedOffset);
        mPinnedView.draw(c);
        c.restore();
    }

    private void attach(RecyclerView parent) {
        if (mParent == parent) {
            return;
        }
        mParent = parent;
        final GestureDetector detector = new GestureDetector(parent.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return dispatch(e, 0);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return dispatch(e, 1);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                dispatch(e, 2);
            }
        });
        parent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return inPinnedHeader(e) && detector.onTouchEvent(e);
            }
        });
    }

    private boolean inPinnedHeader(MotionEvent e) {
        if (mPinnedView == null) {
            return false;
        }
        float y = e.getY() - mParent.getPaddingTop() - mPinnedOffset;
        return y >= 0 && y < mPinnedView.getHeight();
    }

    /** kind: 0 tap, 1 double tap, 2 long press. */
    private boolean dispatch(MotionEvent e, int kind) {
        if (mHeaderClickListener == null || !inPinnedHeader(e)) {
            return false;
        }
        int x = (int) (e.getX() - mParent.getPaddingLeft());
        int y = (int) (e.getY() - mParent.getPaddingTop() - mPinnedOffset);
        for (int id : mClickIds) {
            View view = mPinnedView.findViewById(id);
            if (view == null || view.getVisibility() != View.VISIBLE) {
                continue;
            }
            Rect bounds = new Rect();
            view.getDrawingRect(bounds);
            if (mPinnedView instanceof ViewGroup && view != mPinnedView) {
                ((ViewGroup) mPinnedView).offsetDescendantRectToMyCoords(view, bounds);
            }
            if (bounds.contains(x, y)) {
                if (kind == 0) {
                    mHeaderClickListener.onHeaderClick(view, id, mPinnedPosition);
                } else if (kind == 1) {
                    mHeaderClickListener.onHeaderDoubleClick(view, id, mPinnedPosition);
                } else {
                    mHeaderClickListener.onHeaderLongClick(view, id, mPinnedPosition);
                }
                return true;
            }
        }
        return false;
    }

    public static class Builder {
        private final int headerType;
        private OnHeaderClickListener headerClickListener;
        private int[] clickIds = new int[0];

        /** headerType: the adapter view type of the section header items. */
        public Builder(int headerType) {
            this.headerType = headerType;
        }

        public Builder setHeaderClickListener(OnHeaderClickListener headerClickListener) {
            this.headerClickListener = headerClickListener;
            return this;
        }

        public Builder setClickIds(@IdRes int... clickIds) {
            this.clickIds = clickIds;
            return this;
        }

        public PinnedHeaderItemDecoration create() {
            return new PinnedHeaderItemDecoration(this);
        }
    }
}
