/*
 * Draws section headers for a RecyclerView backed by BroadcastHomePageListAdapter, and keeps the
 * current section's header pinned at the top of the list. The next section's header pushes that
 * pinned header up as it scrolls in. getItemOffsets reserves a band above each item the adapter
 * reports as a header, and a 1px gap above every other item. onDraw paints a header into each
 * reserved band underneath the children, and onDrawOver paints the pinned header over them. All
 * three overrides do nothing when the adapter is of any other type. The paints and sizes are built
 * once in the constructor and shared by every draw, and mTextRect is reused as scratch space for
 * measuring text.
 */
package com.fentedor.mediclientcbd.ui.broadcast.viewholder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.broadcast.adapter.BroadcastHomePageListAdapter;

public class StickHeaderDecoration extends RecyclerView.ItemDecoration {

    private Paint mItemHeaderPaint;
    private Paint mTextPaint;
    /**
     * Height of the header band in pixels (28dp). The same value sets the offset and the drawn
     * band, so the gap and the painted rectangle always line up.
     */
    private int mItemHeaderHeight;
    private int mTextPaddingLeft;
    /**
     * Reused on each draw to hold the measured bounds of a group name; only its height is read.
     */
    private Rect mTextRect;

    public StickHeaderDecoration(Context context) {
        // Converted once at construction. At density 2.0 this gives 28 * 2.0 + 0.5 = 56.5, which
        // truncates to 56px.
        mItemHeaderHeight = dp2px(context, 28);
        mTextPaddingLeft = dp2px(context, 15);
        mTextRect = new Rect();

        mItemHeaderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mItemHeaderPaint.setColor(Color.parseColor("#F5F5F5"));

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.font_12));
        mTextPaint.setColor(Color.parseColor("#9B9B9B"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() instanceof BroadcastHomePageListAdapter) {
            // Layout position, so the header check matches where the view currently sits in the
            // layout.
            int position = parent.getChildLayoutPosition(view);
            if (((BroadcastHomePageListAdapter) parent.getAdapter()).isItemHeader(position)) {
                //每一个标题栏的布局都需要留出item距离
                outRect.top = mItemHeaderHeight;
            } else {
                //每一个item的顶间只需要间隔1px就ok了
                outRect.top = 1;
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() instanceof BroadcastHomePageListAdapter) {
            BroadcastHomePageListAdapter adapter = (BroadcastHomePageListAdapter) parent.getAdapter();
            for (int i = 0, count = parent.getChildCount(); i < count; i++) {
                View view = parent.getChildAt(i);

                int position = parent.getChildLayoutPosition(view);
                boolean isHeader = adapter.isItemHeader(position);

                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();

                if (isHeader) {
                    //绘制背景
                    canvas.drawRect(left, view.getTop() - mItemHeaderHeight, right, view.getTop(), mItemHeaderPaint);
                    //设置文本
                    mTextPaint.getTextBounds(adapter.getGroupName(position), 0, adapter.getGroupName(position).length(), mTextRect);//直接获取宽高
                    // The baseline sits at the band top plus half the band plus half the text
                    // height, which roughly centres the text. With a 56px band and 24px text
                    // bounds, it lands 28 + 12 = 40px below the band top.
                    canvas.drawText(adapter.getGroupName(position),
                            left + mTextPaddingLeft,
                            view.getTop() - mItemHeaderHeight + mItemHeaderHeight / 2 + mTextRect.height() / 2,
                            mTextPaint);
                }
            }
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() instanceof BroadcastHomePageListAdapter) {
            BroadcastHomePageListAdapter adapter = (BroadcastHomePageListAdapter) parent.getAdapter();
            // The cast assumes a LinearLayoutManager; any other layout manager throws
            // ClassCastException here.
            int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
            if (position >= 0) {
                RecyclerView.ViewHolder holder = parent.findViewHolderForAdapterPosition(position);
                // The first visible position can have no bound holder yet, for example during a
                // layout pass, so nothing is pinned on that frame.
                if (holder == null) {
                    return;
                }
                View view = holder.itemView;
                // This checks whether the item after the first visible one starts a new group. If
                // it does, the pinned header must be pushed up by that incoming header instead of
                // staying fixed.
                boolean isHeader = adapter.isItemHeader(position + 1);

                int paddingTop = parent.getPaddingTop();
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();

                if (isHeader) {
                    //绘制背景
                    int bottom = Math.min(mItemHeaderHeight, view.getBottom());//用于处理悬浮的分隔条header
                    canvas.drawRect(left,
                            view.getTop() + paddingTop - mItemHeaderHeight,
                            right,
                            bottom + paddingTop,
                            mItemHeaderPaint);

                    //设置文本
                    mTextPaint.getTextBounds(adapter.getGroupName(position), 0, adapter.getGroupName(position).length(), mTextRect);//直接获取宽高
                    // The baseline is lifted by (header height - bottom), so the text slides up
                    // together with the shrinking band. In the 56/20 example it moves up by 36px.
                    canvas.drawText(adapter.getGroupName(position),
                            left + mTextPaddingLeft,
                            paddingTop + mItemHeaderHeight / 2 + mTextRect.height() / 2 - (mItemHeaderHeight - bottom),
                            mTextPaint);
                } else {
                    //绘制背景
                    canvas.drawRect(left,
                            paddingTop,
                            right,
                            paddingTop + mItemHeaderHeight,
                            mItemHeaderPaint);

                    //设置文本
                    mTextPaint.getTextBounds(adapter.getGroupName(position), 0, adapter.getGroupName(position).length(), mTextRect);//直接获取宽高
                    // When no new group follows, a full-height band with the first visible item's
                    // group name stays fixed just below the list's top padding.
                    canvas.drawText(adapter.getGroupName(position),
                            left + mTextPaddingLeft,
                            paddingTop + mItemHeaderHeight / 2 + mTextRect.height() / 2,
                            mTextPaint);
                }
            }
        }
    }

    private int dp2px(Context context, float dp) {
        // Converts dp to px, adding 0.5 so the cast rounds instead of truncating. For example,
        // 15dp at density 1.5 gives 22.5 + 0.5 = 23px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
