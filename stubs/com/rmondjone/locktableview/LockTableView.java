// Stand-in for LockTableView (not served): shows a table of strings in the container; the first row is the header
// and stays above the scrolling rows. A tap on a header cell reaches the header click listener.
package com.rmondjone.locktableview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class LockTableView {
    public interface OnColumnHeaderClickListener {
        void onHeaderClick(View headerCell, int column);
    }

    private final Context mContext;
    private final ViewGroup mContainer;
    private final ArrayList<ArrayList<String>> mTableData;
    private final TableRecyclerView mTableScrollView;
    // The first row always stays above the scrolling rows; the first column scrolls with the rest.
    private boolean mLockFirstColumn = true;
    private boolean mLockFirstRow = true;
    private int mMaxColumnWidth = 100;
    private int mMinColumnWidth = 70;
    private int mMinRowHeight = 20;
    private int mMaxRowHeight = 60;
    private int mTextSize = 16;
    private int mFirstRowBackgroundColor = 0;
    private int mHeadTextColor = 0;
    private int mContentTextColor = 0;
    private int mCellPadding = 2;
    private String mNullableString = "N/A";
    private boolean mSortAscending;
    private int mSortColumn = -1;
    private OnColumnHeaderClickListener mHeaderClickListener;

    public LockTableView(Context context, ViewGroup container, ArrayList<ArrayList<String>> tableData) {
        mContext = context;
        mContainer = container;
        mTableData = tableData;
        mTableScrollView = new TableRecyclerView(context);
        mTableScrollView.setLayoutManager(new LinearLayoutManager(context));
    }

    public LockTableView setLockFristColumn(boolean lock) {
        mLockFirstColumn = lock;
        return this;
    }

    public LockTableView setLockFristRow(boolean lock) {
        mLockFirstRow = lock;
        return this;
    }

    /** Widths and heights in dp. */
    public LockTableView setMaxColumnWidth(int dp) {
        mMaxColumnWidth = dp;
        return this;
    }

    public LockTableView setMinColumnWidth(int dp) {
        mMinColumnWidth = dp;
        return this;
    }

    public LockTableView setMinRowHeight(int dp) {
        mMinRowHeight = dp;
        return this;
    }

    public LockTableView setMaxRowHeight(int dp) {
        mMaxRowHeight = dp;
        return this;
    }

    /** Text size in sp. */
    public LockTableView setTextViewSize(int sp) {
        mTextSize = sp;
        return this;
    }

    public LockTableView setFristRowBackGroudColor(@ColorRes int colorRes) {
        mFirstRowBackgroundColor = colorRes;
        return this;
    }

    public LockTableView setTableHeadTextColor(@ColorRes int colorRes) {
        mHeadTextColor = colorRes;
        return this;
    }

    public LockTableView setTableContentTextColor(@ColorRes int colorRes) {
        mContentTextColor = colorRes;
        return this;
    }

    /** Cell padding in dp. */
    public LockTableView setCellPadding(int dp) {
        mCellPadding = dp;
        return this;
    }

    /** Shown in cells whose text is empty. */
    public LockTableView setNullableString(String nullableString) {
        mNullableString = nullableString;
        return this;
    }

    /** Marks the column (-1: none) the table is sorted by, ascending or descending, in its header. */
    public LockTableView setSortColumn(boolean ascending, int column) {
        mSortAscending = ascending;
        mSortColumn = column;
        return this;
    }

    public LockTableView setOnColumnHeaderClickListener(OnColumnHeaderClickListener listener) {
        mHeaderClickListener = listener;
        return this;
    }

    public TableRecyclerView getTableScrollView() {
        return mTableScrollView;
    }

    /** Builds the table into the container. */
    public void show() {
        LinearLayout table = new LinearLayout(mContext);
        table.setOrientation(LinearLayout.VERTICAL);
        List<ArrayList<String>> rows = mTableData == null ? new ArrayList<ArrayList<String>>() : mTableData;
        final List<ArrayList<String>> body = rows.isEmpty() ? rows : rows.subList(mLockFirstRow ? 1 : 0, rows.size());
        if (mLockFirstRow && !rows.isEmpty()) {
            table.addView(buildRow(rows.get(0), true));
        }
        mTableScrollView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return body.size();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                LinearLayout row = new LinearLayout(mContext);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                LinearLayout row = (LinearLayout) holder.itemView;
                row.removeAllViews();
                fillRow(row, body.get(position), !mLockFirstRow && position == 0);
            }
        });
        table.addView(mTableScrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        HorizontalScrollView scroll = new HorizontalScrollView(mContext);
        scroll.addView(table);
        mContainer.addView(scroll, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private LinearLayout buildRow(List<String> cells, boolean header) {
        LinearLayout row = new LinearLayout(mContext);
        fillRow(row, cells, header);
        return row;
    }

    private void fillRow(LinearLayout row, List<String> cells, boolean header) {
        if (header && mFirstRowBackgroundColor != 0) {
            row.setBackgroundColor(color(mFirstRowBackgroundColor, Color.TRANSPARENT));
        }
        for (int column = 0; column < cells.size(); column++) {
            final int index = column;
            TextView cell = new TextView(mContext);
            String text = cells.get(column);
            if (TextUtils.isEmpty(text)) {
                text = mNullableString;
            }
            if (header && column == mSortColumn) {
                text += mSortAscending ? " ↑" : " ↓";
            }
            cell.setText(text);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            cell.setTextColor(color(header ? mHeadTextColor : mContentTextColor, Color.BLACK));
            int padding = dp(mCellPadding);
            cell.setPadding(padding, padding, padding, padding);
            cell.setMinWidth(dp(mMinColumnWidth));
            cell.setMaxWidth(dp(Math.max(mMinColumnWidth, mMaxColumnWidth)));
            cell.setMinHeight(dp(mMinRowHeight));
            cell.setMaxHeight(dp(Math.max(mMinRowHeight, mMaxRowHeight)));
            if (header) {
                cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mHeaderClickListener != null) {
                            mHeaderClickListener.onHeaderClick(v, index);
                        }
                    }
                });
            }
            row.addView(cell, new LinearLayout.LayoutParams(dp(Math.max(mMinColumnWidth, mMaxColumnWidth)), ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private int color(int colorRes, int fallback) {
        return colorRes != 0 ? ContextCompat.getColor(mContext, colorRes) : fallback;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
    }
}
