// Stand-in for SmartRefreshLayout 1.x (not served): the classic pull-up footer, a line of text that follows the pull and tells
// when there is no more data.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.internal.ClassicsAbstract;

public class ClassicsFooter extends ClassicsAbstract<ClassicsFooter> implements RefreshFooter {
    public static final String REFRESH_FOOTER_PULLING = "上拉加载更多";
    public static final String REFRESH_FOOTER_RELEASE = "释放立即加载";
    public static final String REFRESH_FOOTER_LOADING = "正在加载...";
    public static final String REFRESH_FOOTER_FINISH = "加载完成";
    public static final String REFRESH_FOOTER_FAILED = "加载失败";
    public static final String REFRESH_FOOTER_NOTHING = "没有更多数据了";

    private boolean mNoMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTitleText.setText(REFRESH_FOOTER_PULLING);
    }

    @Override
    public void onMoving(float percent) {
        if (!mNoMoreData) {
            mTitleText.setText(percent >= 1f ? REFRESH_FOOTER_RELEASE : REFRESH_FOOTER_PULLING);
        }
    }

    @Override
    public void onStartAnimator() {
        if (!mNoMoreData) {
            mTitleText.setText(REFRESH_FOOTER_LOADING);
        }
    }

    @Override
    public int onFinish(boolean success) {
        if (!mNoMoreData) {
            mTitleText.setText(success ? REFRESH_FOOTER_FINISH : REFRESH_FOOTER_FAILED);
            return mFinishDuration;
        }
        return 0;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        mTitleText.setText(noMoreData ? REFRESH_FOOTER_NOTHING : REFRESH_FOOTER_PULLING);
        return true;
    }
}
