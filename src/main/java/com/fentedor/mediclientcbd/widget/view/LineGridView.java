/*
 * A grid view that measures to its full content height and draws divider lines between cells.
 * After the children are drawn, dispatchDraw takes the first child's size as the cell size and
 * derives the column and row counts from it. It then draws a bottom line, a right line or both for
 * each cell, leaving out the outer edges and insetting some line ends.
 */
package com.fentedor.mediclientcbd.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.fentedor.maxim.util.AppUtil;
import com.fentedor.mediclientcbd.R;

/**
 * 带分割线的GridView
 */

public class LineGridView extends GridView {
    private Context mContext;
    public LineGridView(Context context) {
        super(context);
        mContext = context;
    }

    public LineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public LineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest value that fits a MeasureSpec's size bits, so with
        // AT_MOST the grid takes the height of all its rows instead of scrolling.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // Every cell is assumed to share the first child's size; with no children or a zero size
        // nothing extra is drawn.
        View view = getChildAt(0);
        if (view == null) {
            return;
        }
        int h = view.getHeight();
        int w = view.getWidth();
        if (w == 0 || h == 0) {
            return;
        }

        int gridWidth = getWidth();
        // Columns per row, e.g. a 1080px grid with 360px cells gives 3.
        int rowTotal = gridWidth / w;
        if (rowTotal == 0) {
            return;
        }

        int count = getChildCount();
        int gridHeight = getHeight();
        // Rows that fit the grid's height, used to find the last row when insetting right lines.
        int rowNum = gridHeight / h;

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(AppUtil.dip2px(mContext, 1));
        paint.setColor(getContext().getResources().getColor(R.color.home_line));

        for (int i = 0; i < count; ++i) {
            View cell = getChildAt(i);

            // 最右侧只绘制下边线
            if((i + 1) % rowTotal == 0) {
                // Skips the bottom line in the last full row: with 9 cells in 3 columns, i = 8
                // gives 9/3 == 9/3 and draws nothing, while i = 2 gives 3 != 1 and draws a line
                // that stops 10dp short of the cell's right edge.
                if((count / rowTotal) != ((i + 1) / rowTotal)){
                    canvas.drawLine(cell.getLeft(), cell.getBottom(),
                            cell.getRight() - AppUtil.dip2px(mContext, 10), cell.getBottom(), paint);
                }

            } else { // 非最右侧绘制下边线和右边线
                // True for cells in a partial last row: with 8 cells in 3 columns, count - count %
                // 3 = 6, so i = 6 and 7 get a right line only.
                if((i + 1) > count - (count % rowTotal)) {
                    // (i + 1) / rowTotal is 0 only in the first row and equals rowNum - 1 in the
                    // last, and those are the rows where the 10dp top and bottom insets apply.
                    canvas.drawLine(cell.getRight(), cell.getTop() + (((i + 1) / rowTotal == 0) ? AppUtil.dip2px(mContext, 10) : 0),
                            cell.getRight(), cell.getBottom() - (((i + 1) / rowTotal == rowNum - 1) ? AppUtil.dip2px(mContext, 10) : 0), paint);

                } else {
                    // The bottom line is limited to i < count - rowTotal, e.g. i 0..5 of 9 cells in
                    // 3 columns. It is inset 10dp on the left for the first column.
                    if(i < (count - rowTotal)) {
                        canvas.drawLine(cell.getLeft() + (((i + 1) % rowTotal == 1) ? AppUtil.dip2px(mContext, 10) : 0), cell.getBottom(),
                                cell.getRight(), cell.getBottom(), paint);

                    }

                    // Right divider, inset 14dp at the top in the first row and 14dp at the bottom
                    // in the last row.
                    canvas.drawLine(cell.getRight(), cell.getTop() + (((i + 1) / rowTotal == 0) ? AppUtil.dip2px(mContext, 14) : 0),
                            cell.getRight(), cell.getBottom() - (((i + 1) / rowTotal == rowNum - 1) ? AppUtil.dip2px(mContext, 14) : 0), paint);
                }
            }
        }
    }
}
