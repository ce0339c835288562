package com.zallalio.common.city.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.common.city.model.City;

import java.util.List;

/**
 * Section titles of the city list: a title bar above the first city of each section, and the
 * current section's bar pinned at the top while scrolling.
 */
public class SectionItemDecoration extends RecyclerView.ItemDecoration {

    private List<City> mData;
    private final Paint mBgPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mSectionHeight;
    private final int mTextOffsetX;
    private final Rect mBounds = new Rect();

    public SectionItemDecoration(Context context, List<City> data) {
        mData = data;
        float density = context.getResources().getDisplayMetrics().density;
        mBgPaint.setColor(Color.parseColor("#F5F5F5"));
        mTextPaint.setColor(Color.parseColor("#666666"));
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
        mSectionHeight = (int) (32 * density);
        mTextOffsetX = (int) (16 * density);
    }

    public void setData(List<City> data) {
        mData = data;
    }

    private String sectionAt(int position) {
        if (mData == null || position < 0 || position >= mData.size() || mData.get(position) == null) {
            return null;
        }
        return mData.get(position).getSection();
    }

    private boolean startsSection(int position) {
        String section = sectionAt(position);
        return section != null && (position == 0 || !section.equals(sectionAt(position - 1)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, startsSection(position) ? mSectionHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (startsSection(position)) {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                int bottom = child.getTop() - lp.topMargin;
                drawSection(c, left, right, bottom - mSectionHeight, sectionAt(position));
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) return;
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        String section = sectionAt(position);
        if (section == null) return;
        int top = parent.getPaddingTop();
        // Pushed up by the next section's bar as it arrives.
        if (startsSection(position + 1) && first.getBottom() < top + mSectionHeight) {
            top = first.getBottom() - mSectionHeight;
        }
        drawSection(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), top, section);
    }

    private void drawSection(Canvas c, int left, int right, int top, String section) {
        c.drawRect(left, top, right, top + mSectionHeight, mBgPaint);
        mTextPaint.getTextBounds(section, 0, section.length(), mBounds);
        c.drawText(section, left + mTextOffsetX, top + (mSectionHeight + mBounds.height()) / 2f, mTextPaint);
    }
}
