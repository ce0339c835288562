/*
 * Draws alphabetical section headers for a RecyclerView of ContactsData that uses a
 * LinearLayoutManager, plus a sticky header at the top that the next section's header pushes
 * upward. getItemOffsets reserves a gap above the first item and above every item whose section
 * differs from the previous item's section. onDraw paints a header into each of those gaps through
 * drawSection, and onDrawOver then paints the sticky header over the children. All three methods
 * index mData by adapter position, so the list must stay in step with the adapter; setData only
 * swaps the reference and does not trigger a redraw.
 */
package com.fentedor.mediclientcbd.ui.selectCustomer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.common.util.AppUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.ContactsData;

import java.util.List;

/**
 * <pre>
 *     desc   : 选择联系人或客户 - 分组悬浮item
 * </pre>
 */

public class SelectItemDecoration extends RecyclerView.ItemDecoration {

    private int      mBgColor;        //分组背景色
    private int      mSectionHeight;  //分组栏高度
    private int      mTextSize;       //字体大小
    private int      mTextColor;      //字体颜色
    private Paint    mBgPaint;        //画笔
    private TextPaint mTextPaint;     // 绘制分类文字的画笔
    private Rect     mBounds;         //文字宽高
    private List<ContactsData> mData; //全部数据
    private int topHeight;            //分组之间的额外间距

    /**
     * Converts 30dp and 10dp to pixels once, so the offsets and the drawing code use the same
     * sizes. The list is kept by reference, not copied.
     */
    public SelectItemDecoration(Context context, List<ContactsData> datas) {
        mData = datas;
        mBgColor = ContextCompat.getColor(context, R.color.color_white);
        mSectionHeight = AppUtil.dip2px(context, 30);
        topHeight = AppUtil.dip2px(context, 10);
        mTextSize = context.getResources().getDimensionPixelSize(R.dimen.font_12);
        mTextColor = ContextCompat.getColor(context, R.color.color_4A4A4A);
        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setColor(mBgColor);
        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mTextColor);
        mBounds = new Rect();
    }

    @SuppressLint("RtlGetPadding")
    private void drawSection(Canvas canvas, int left, int right, View child, RecyclerView.LayoutParams params, int position) {
        // Fills the mSectionHeight band just above the child's top margin. For position 0 the
        // reserved gap is exactly this band; at later section starts the gap is mSectionHeight +
        // topHeight, so the upper topHeight pixels stay unpainted and act as spacing between
        // groups.
        canvas.drawRect(left, child.getTop() - params.topMargin - mSectionHeight, right, child.getTop() - params.topMargin, mBgPaint);
        mTextPaint.getTextBounds(
                mData.get(position).getSection(mData.get(position).getPinyin()),
                0,
                mData.get(position).getSection(mData.get(position).getPinyin()).length(), mBounds);
        // The baseline sits mSectionHeight/2 - textHeight/2 above the band's bottom. For example,
        // a 90px band and 24px-high text put the baseline 45 - 12 = 33px above the child's top,
        // which roughly centres the glyphs. x uses the child's left padding so the header lines up
        // with the item content.
        canvas.drawText(
                mData.get(position).getSection(mData.get(position).getPinyin()),
                child.getPaddingLeft(),
                child.getTop() - params.topMargin -
                        (mSectionHeight / 2 - mBounds.height() / 2),
                mTextPaint);
    }

    // 绘制悬浮分类条目
    @Override
    @SuppressLint("RtlGetPadding")
    public void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        // The cast only works with a LinearLayoutManager. A negative result means nothing is
        // visible, so nothing is drawn.
        int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        if (position < 0) return;
        if (null == mData || mData.isEmpty()) return;
        String Section = mData.get(position).getSection(mData.get(position).getPinyin());
        View child = recyclerView.findViewHolderForLayoutPosition(position).itemView;
        boolean flag = false;
        // Runs only when the first visible item is the last of its section and its bottom edge
        // (top + height) has scrolled above the header band. The canvas is then shifted up by the
        // overlap; for example, band 90, top -60 and height 120 give a bottom of 60 and a shift of
        // -30, so the incoming header appears to push this one out.
        if (position + 1 < mData.size()) {
            if (Section != null && !Section.equals(mData.get(position + 1).getSection(mData.get(position+ 1).getPinyin()))) {
                if (child.getHeight() + child.getTop() < mSectionHeight) {
                    canvas.save();
                    flag = true;
                    canvas.translate(0, child.getHeight() + child.getTop() - mSectionHeight);
                }
            }
        }
        // 绘制悬浮栏
        canvas.drawRect(
                recyclerView.getPaddingLeft(),
                recyclerView.getPaddingTop(),
                recyclerView.getWidth() - recyclerView.getPaddingRight(),
                recyclerView.getPaddingTop() + mSectionHeight,
                mBgPaint);

        // 绘制文本
        mTextPaint.getTextBounds(Section, 0, Section.length(), mBounds);
        // Uses the same centring formula as drawSection, measured from the list's top padding, so
        // the sticky text matches the inline headers.
        canvas.drawText(
                Section,
                child.getPaddingLeft(),
                recyclerView.getPaddingTop() + mSectionHeight - (mSectionHeight / 2 - mBounds.height() / 2),
                mTextPaint);

        // Restores only when save was called above, keeping save and restore balanced.
        if (flag) canvas.restore(); //恢复画布到之前的状态
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(rect, view, parent, state);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        // The adapter position can be -1 for a view being removed; the range check below skips
        // such views along with positions beyond the data.
        int position = params.getViewAdapterPosition();
        if (null == mData || mData.isEmpty()) return;
        if(position > mData.size() - 1 || position <= -1) return;
        // The first item always gets a plain header gap, without the extra topHeight spacing.
        if (position == 0) {
            rect.set(0, mSectionHeight, 0, 0);
        } else {
            // An item with a null section gets no gap, so it continues the previous group.
            if(mData.get(position).getSection( mData.get(position).getPinyin()) != null){
                if (!mData.get(position).getSection(mData.get(position).getPinyin()).equals(mData.get(position - 1).getSection(mData.get(position - 1).getPinyin()))) {
                    rect.set(0, mSectionHeight + topHeight, 0, 0);
                }
            }
        }
    }

    @Override
    @SuppressLint("RtlGetPadding")
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // Headers span the list's inner width between its left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        //RecyclerView的子View个数
        int childCount = parent.getChildCount();

        //遍历所有子view
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            //当前View对应的条目索引值
            int position = params.getViewAdapterPosition();
            // With no data, every child is skipped and no inline header is drawn.
            if (null == mData || mData.isEmpty()) continue;
            if(position > mData.size() - 1 || position <= -1) continue;
            if (position == 0) {//第一个View需要绘制悬停Bar
                drawSection(c, left, right, view, params, position);
            } else {
                if (mData.get(position).getSection(mData.get(position).getPinyin()) != null) {
                    if (!mData.get(position).getSection(mData.get(position).getPinyin()).equals(mData.get(position - 1).getSection(mData.get(position - 1).getPinyin()))) {
                        // 若首字母不一样，绘制悬停bar
                        drawSection(c, left, right, view, params, position);
                    }
                }
            }
        }
    }

    /**
     * Only replaces the list reference; nothing here invalidates the decoration.
     */
    public void setData(List<ContactsData> data) {
        mData = data;
    }
}
