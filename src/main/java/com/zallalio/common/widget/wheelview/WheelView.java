package com.zallalio.common.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import com.zallalio.common.widget.wheelview.adapter.WheelAdapter;

/**
 * Vertical picker wheel: shows the items of a WheelAdapter with the selected one in the middle
 * between two divider lines. Dragging or flinging turns it; when it stops it snaps to an item and
 * tells the OnItemSelectedListener. A cyclic wheel wraps around its ends.
 */
public class WheelView extends View {

    public enum DividerType {
        /** Lines across the whole width. */
        FILL,
        /** Lines as wide as the selected text. */
        WRAP
    }

    private static final int VISIBLE_ITEMS = 7;
    private static final float LINE_SPACING = 2.2f;

    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mOutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint();
    private final OverScroller mScroller;
    private VelocityTracker mVelocityTracker;

    private WheelAdapter mAdapter;
    private OnItemSelectedListener mListener;
    private DividerType mDividerType = DividerType.FILL;
    private String mLabel;
    private boolean mCyclic = true;
    private float mOffset;
    private float mLastY;
    private int mSelected;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new OverScroller(context);
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        mOutPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18f);
        mCenterPaint.setColor(Color.parseColor("#2A2A2A"));
        mOutPaint.setColor(Color.parseColor("#A8A8A8"));
        mDividerPaint.setColor(Color.parseColor("#D5D5D5"));
        mDividerPaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        mSelected = 0;
        mOffset = 0;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return mAdapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    public int getCurrentItem() {
        return mSelected;
    }

    public void setCurrentItem(int index) {
        mScroller.forceFinished(true);
        mFlinging = false;
        mSelected = count() == 0 ? 0 : Math.max(0, Math.min(index, count() - 1));
        mOffset = 0;
        invalidate();
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        float px = size * getResources().getDisplayMetrics().scaledDensity;
        mCenterPaint.setTextSize(px);
        mOutPaint.setTextSize(px);
        requestLayout();
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        mCenterPaint.setTypeface(typeface);
        mOutPaint.setTypeface(typeface);
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
    }

    public void setTextColorCenter(int color) {
        mCenterPaint.setColor(color);
        invalidate();
    }

    public void setTextColorOut(int color) {
        mOutPaint.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        mDividerPaint.setColor(color);
        invalidate();
    }

    public void setDividerType(DividerType type) {
        mDividerType = type;
        invalidate();
    }

    /** Text drawn after the selected item (e.g. a unit). */
    public void setLabel(String label) {
        mLabel = label;
        invalidate();
    }

    private float itemHeight() {
        return mCenterPaint.getTextSize() * LINE_SPACING;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    /** Index of the item at step from the selected one, or -1 past the ends of a non-cyclic wheel. */
    private int indexAt(int step) {
        int n = count();
        int index = mSelected + step;
        if (mCyclic) {
            return ((index % n) + n) % n;
        }
        return index >= 0 && index < n ? index : -1;
    }

    private String textOf(int index) {
        Object item = mAdapter.getItem(index);
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        if (count() > 0) {
            int half = VISIBLE_ITEMS / 2 + 1;
            for (int step = -half; step <= half; step++) {
                int index = indexAt(step);
                if (index < 0) continue;
                float y = centerY + step * itemHeight - mOffset;
                boolean center = Math.abs(y - centerY) < itemHeight / 2;
                Paint paint = center ? mCenterPaint : mOutPaint;
                String text = textOf(index);
                if (center && mLabel != null) text = text + mLabel;
                Paint.FontMetrics fm = paint.getFontMetrics();
                canvas.drawText(text, x, y - (fm.ascent + fm.descent) / 2, paint);
            }
        }
        float top = centerY - itemHeight / 2;
        float bottom = centerY + itemHeight / 2;
        float left = 0;
        float right = getWidth();
        if (mDividerType == DividerType.WRAP && count() > 0) {
            float w = mCenterPaint.measureText(textOf(mSelected)) + itemHeight;
            left = x - w / 2;
            right = x + w / 2;
        }
        canvas.drawLine(left, top, right, top, mDividerPaint);
        canvas.drawLine(left, bottom, right, bottom, mDividerPaint);
    }

    /** Moves the wheel by dy pixels, stepping the selection as whole items pass the middle. */
    private void scrollByOffset(float dy) {
        float itemHeight = itemHeight();
        mOffset += dy;
        while (mOffset >= itemHeight / 2) {
            if (!mCyclic && mSelected >= count() - 1) {
                mOffset = Math.min(mOffset, itemHeight / 2);
                break;
            }
            mSelected = indexAt(1);
            mOffset -= itemHeight;
        }
        while (mOffset <= -itemHeight / 2) {
            if (!mCyclic && mSelected <= 0) {
                mOffset = Math.max(mOffset, -itemHeight / 2);
                break;
            }
            mSelected = indexAt(-1);
            mOffset += itemHeight;
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) return false;
        if (mVelocityTracker == null) mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mFlinging = false;
                mLastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollByOffset(mLastY - event.getY());
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) -mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                mScrollerLast = 0;
                mFlinging = true;
                mScroller.fling(0, 0, 0, velocity, 0, 0, -100000, 100000);
                postInvalidateOnAnimation();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private int mScrollerLast;
    private boolean mFlinging;

    @Override
    public void computeScroll() {
        if (!mFlinging) return;
        if (mScroller.computeScrollOffset()) {
            int y = mScroller.getCurrY();
            scrollByOffset(y - mScrollerLast);
            mScrollerLast = y;
            postInvalidateOnAnimation();
        } else {
            // Stopped: snap the nearest item into the middle and report it.
            mFlinging = false;
            mOffset = 0;
            invalidate();
            if (mListener != null) mListener.onItemSelected(mSelected);
        }
    }
}
