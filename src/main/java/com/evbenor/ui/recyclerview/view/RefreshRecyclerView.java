package com.evbenor.ui.recyclerview.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evbenor.ui.recyclerview.creator.RefreshViewCreator;

/**
 * A list that reloads when pulled down, with an empty note and a loading spinner.
 */
public class RefreshRecyclerView extends FrameLayout {
    protected final SwipeRefreshLayout mRefreshLayout;
    protected final RecyclerView mRecyclerView;
    private final TextView mEmptyView;
    private final ProgressBar mLoadingView;
    private OnRefreshListener mListener;

    public interface OnRefreshListener {
        void onRefresh();
    }

    public RefreshRecyclerView(Context context) {
        this(context, null);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshLayout = new SwipeRefreshLayout(context);
        mRecyclerView = new RecyclerView(context);
        mRefreshLayout.addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mEmptyView = new TextView(context);
        mEmptyView.setText("暂无数据");
        mEmptyView.setTextColor(Color.GRAY);
        mEmptyView.setVisibility(GONE);
        addView(mEmptyView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mLoadingView = new ProgressBar(context);
        mLoadingView.setVisibility(GONE);
        addView(mLoadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mListener != null) {
                    mListener.onRefresh();
                } else {
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    public void addRefreshViewCreator(RefreshViewCreator creator) {
        creator.onCreate(mRefreshLayout);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public boolean isRefreshing() {
        return mRefreshLayout.isRefreshing();
    }

    /** Ends the pull-down indicator once the reload has answered. */
    public void onStopRefresh() {
        mRefreshLayout.setRefreshing(false);
    }

    public void showContent() {
        mEmptyView.setVisibility(GONE);
        mRecyclerView.setVisibility(VISIBLE);
    }

    public void showEmpty() {
        mEmptyView.setVisibility(VISIBLE);
    }

    public void showLoading() {
        mLoadingView.setVisibility(VISIBLE);
    }

    public void hideLoading() {
        mLoadingView.setVisibility(GONE);
    }
}
