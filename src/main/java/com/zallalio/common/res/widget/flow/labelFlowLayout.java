/*
 * Wraps adapter-supplied label views into rows, left to right. setAdapter adds one child per item,
 * or the empty-data view. onMeasure groups visible children into rows in mChildViews. onLayout
 * places them, row by row. The two passes share mChildViews and maxHeight, so onLayout relies on
 * the rows that the last onMeasure built. Data changes reach notiftyDataChange through an inner
 * observer, which rebuilds every child.
 */
package com.zallalio.common.res.widget.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class labelFlowLayout extends LinearLayout {

    private BaseFlowAdapter mAdapter;
    private AdapterDataSetObserver mObserver;
    //所有行的子标签
    private List<List<View>> mChildViews = new ArrayList<>();
    //总共的行数
    private int lines = 1;
    //标签最大的高度
    private int maxHeight = 125;
    public labelFlowLayout(Context context) {
        this(context, null);
    }

    public labelFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public labelFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * 数据改变，UI也应该更新
     */
    public void notiftyDataChange (){
        // Re-running setAdapter with the current adapter removes all children and asks the adapter
        // for them again. If no adapter was ever set, setAdapter(null) returns at once and only a
        // layout pass is requested.
        setAdapter(mAdapter);
        requestLayout();//再次请求原布局（重新布局）
    }

    // 重写onLayout()目的摆放我们的子View
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the rows from the last onMeasure. Every row advances by the same maxHeight, which
        // starts at 125 and is never lowered.
        int sofarHeight = getPaddingTop();
        for (List<View> lineViews : mChildViews) {
            int llPadding = getPaddingLeft();
            for (View view : lineViews) {
                if (view.getVisibility() != GONE) {
                    MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
                    int left = llPadding + params.leftMargin;
                    int top = sofarHeight + params.topMargin;
                    int right = left + view.getMeasuredWidth();
                    int bottom = top + view.getMeasuredHeight();
                    view.layout(left,top,right,bottom);
                    // Moves the x cursor past this child's right margin, so the next child starts
                    // after it.
                    llPadding = left + view.getMeasuredWidth() + params.rightMargin;
                    maxHeight = Math.max(maxHeight,view.getMeasuredHeight()+params.topMargin+params.bottomMargin);
                }
            }
            sofarHeight += maxHeight;
        }
        Log.e("onLayout","maxHeight -> " + maxHeight);
        // Counts the rows, including the first row that onMeasure always adds. So with no
        // children, lines is 1.
        lines = mChildViews.size();
    }

    //重写onMeasure
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Lets LinearLayout set the measured width, which the final setMeasuredDimension reuses.
        // Only the height is replaced.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mChildViews.clear();
        //获取孩子总个数
        int count  = getChildCount();
        //自己给孩子设置的宽度（父View建议的宽度）
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int sofarHeight = getPaddingTop() + getPaddingBottom();

        //已经设置过的宽度
        int sofarWidth = getPaddingLeft();
        List<View> oneLineViews = new ArrayList<>();
        // The first row is added before the loop, so mChildViews is never empty after measuring.
        mChildViews.add(oneLineViews);
        //确定子view的位置确定在哪儿一行
        for (int i = 0; i < count; i++) {

            View ChildView = getChildAt(i);
            if (ChildView.getVisibility() == GONE) {
                continue;
            }
            //测量子View
            measureChild(ChildView, widthMeasureSpec, heightMeasureSpec);

            // The cast needs MarginLayoutParams. LinearLayout's default child params extend it.
            MarginLayoutParams lp = (MarginLayoutParams) ChildView.getLayoutParams();

            //当前这一行已经设置过的宽度+  new 的子View的宽度 > 父View 建议的宽度
            if (ChildView.getMeasuredWidth() + lp.rightMargin + lp.leftMargin + sofarWidth > width) {
                sofarHeight += maxHeight;
                //另起一行，新一行的宽度从当前子View开始算
                sofarWidth = ChildView.getMeasuredWidth() + lp.rightMargin + lp.leftMargin;
                oneLineViews = new ArrayList<>();
                mChildViews.add(oneLineViews);
            } else {
                sofarWidth += ChildView.getMeasuredWidth() + lp.rightMargin + lp.leftMargin;
                //更新标签的最大高度
                maxHeight = Math.max(ChildView.getMeasuredHeight() + lp.topMargin+ lp.bottomMargin, maxHeight);
            }
            oneLineViews.add(ChildView);
        }
        // 最后，我们还需要把最后一行的孩子的高度加上
        sofarHeight += maxHeight;
        Log.e("onMeasure","maxHeight -> " + maxHeight);
        // Height is both paddings plus rows times maxHeight. For example, 3 rows at 125 with no
        // padding gives 375.
        setMeasuredDimension(getMeasuredWidth(),sofarHeight);
    }

    public void setAdapter(BaseFlowAdapter adapter) {
        if (adapter == null) {
            return;
        }
        if (mAdapter != null && mObserver != null) {
            //观察者模式，解除关系
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        // Old children go first, so a refresh never duplicates labels.
        removeAllViews();
        mAdapter = adapter;
        //注册观察者
        mObserver = new AdapterDataSetObserver();
        mAdapter.registerDataSetObserver(mObserver);
        //getCount 得到 child 的总个数
        final int count = mAdapter.getCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                View child = mAdapter.getView(i, labelFlowLayout.this);
                addView(child);
            }
        } else {
            //没有数据时，显示空数据的View
            View childView = mAdapter.getView(labelFlowLayout.this);
            if (childView != null) {
                // A view can have only one parent, so the empty-data view is detached first.
                // Otherwise addView would throw.
                ViewGroup parent = (ViewGroup) childView.getParent();
                if (parent != null) {
                    parent.removeView(childView);
                }
                addView(childView);
            }
        }
    }


    /**
     * Forwards adapter change notices to the layout's refresh.
     */
    private class AdapterDataSetObserver extends FlowObserver {

        @Override
        public void notifyDataChange() {
            //Adapter 数据变化时，刷新布局
            notiftyDataChange();
        }
    }

    //获取一共有几行
    public int getLines(){
        // Holds the row count from the last onLayout.
        return lines;
    }

    //获取每一行的高度
    public int getMaxHeight(){
        // The shared row height, never below 125. Every row uses it.
        return maxHeight;
    }
}
