// Stand-in for SmartRefreshLayout 1.x (not served): a layout that wraps one content view with a header above it and
// a footer below it. Pulling the content down past the header's height starts a refresh, pulling it up past the
// footer's height loads more; the listeners are called and finishRefresh()/finishLoadMore() put it back.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private enum State { NONE, PULL_DOWN, PULL_UP, REFRESHING, LOADING }

    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    // Kept as set; this stand-in has no automatic load at the list's end and no scrolling after a finish.
    private boolean mEnableAutoLoadMore = true;
    private boolean mEnableScrollContentWhenLoaded = true;
    private boolean mEnableScrollContentWhenRefreshed = true;
    private boolean mEnableFooterFollowWhenLoadFinished = false;
    private boolean mNoMoreData;
    private State mState = State.NONE;
    private int mSpinner;
    private float mDownY;
    private final int mTouchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClipChildren(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mHeader == null) {
                mHeader = (RefreshHeader) child;
                child.setVisibility(INVISIBLE);
            } else if (child instanceof RefreshFooter && mFooter == null) {
                mFooter = (RefreshFooter) child;
                child.setVisibility(INVISIBLE);
            } else if (mContent == null) {
                mContent = child;
            }
        }
    }

    // ----- settings -----

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mHeader != null) {
            removeView(mHeader.getView());
        }
        mHeader = header;
        // behind the content, hidden until pulled
        header.getView().setVisibility(mSpinner > 0 ? VISIBLE : INVISIBLE);
        addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mFooter != null) {
            removeView(mFooter.getView());
        }
        mFooter = footer;
        footer.setNoMoreData(mNoMoreData);
        footer.getView().setVisibility(mSpinner < 0 ? VISIBLE : INVISIBLE);
        addView(footer.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    /** The header's background: the first colour resource given. */
    public RefreshLayout setPrimaryColorsId(int... primaryColorId) {
        if (primaryColorId.length > 0 && mHeader != null) {
            mHeader.getView().setBackgroundColor(getContext().getResources().getColor(primaryColorId[0]));
        }
        return this;
    }

    @Nullable
    @Override
    public RefreshHeader getRefreshHeader() {
        return mHeader;
    }

    @Nullable
    @Override
    public RefreshFooter getRefreshFooter() {
        return mFooter;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    /** Whether scrolling the list to its end loads more without a pull. */
    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableScrollContentWhenLoaded(boolean enabled) {
        mEnableScrollContentWhenLoaded = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableScrollContentWhenRefreshed(boolean enabled) {
        mEnableScrollContentWhenRefreshed = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enabled) {
        mEnableFooterFollowWhenLoadFinished = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || listener != null;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || listener != null;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter != null) {
            mFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    // ----- refresh and load -----

    /** Starts a refresh as if the user pulled the list down; false when refreshing is off or busy. */
    @Override
    public boolean autoRefresh() {
        if (!mEnableRefresh || mState == State.REFRESHING || mState == State.LOADING) {
            return false;
        }
        mState = State.REFRESHING;
        moveSpinner(mHeader != null ? mHeader.getView().getMeasuredHeight() : 0);
        if (mHeader != null) {
            mHeader.onStartAnimator();
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        return true;
    }

    private boolean autoLoadMore() {
        if (!mEnableLoadMore || mNoMoreData || mState == State.REFRESHING || mState == State.LOADING) {
            return false;
        }
        mState = State.LOADING;
        moveSpinner(mFooter != null ? -mFooter.getView().getMeasuredHeight() : 0);
        if (mFooter != null) {
            mFooter.onStartAnimator();
        }
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mState == State.REFRESHING) {
            if (mHeader != null) {
                mHeader.onFinish(true);
            }
            mState = State.NONE;
            moveSpinner(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == State.LOADING) {
            if (mFooter != null) {
                mFooter.onFinish(true);
            }
            mState = State.NONE;
            moveSpinner(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        return setNoMoreData(true);
    }

    // ----- gestures -----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (mState == State.NONE && dy > mTouchSlop && mEnableRefresh && !canContentScroll(-1)) {
                    mState = State.PULL_DOWN;
                    return true;
                }
                if (mState == State.NONE && dy < -mTouchSlop && mEnableLoadMore && !mNoMoreData && !canContentScroll(1)) {
                    mState = State.PULL_UP;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mState != State.PULL_DOWN && mState != State.PULL_UP) {
            return super.onTouchEvent(event);
        }
        float dy = (event.getY() - mDownY) / 2f;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (mState == State.PULL_DOWN) {
                    moveSpinner((int) Math.max(0, dy));
                    notifyMoving(mHeader, mSpinner);
                } else {
                    moveSpinner((int) Math.min(0, dy));
                    notifyMoving(mFooter, -mSpinner);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                State pulled = mState;
                mState = State.NONE;
                if (pulled == State.PULL_DOWN && mHeader != null && mSpinner >= mHeader.getView().getMeasuredHeight()) {
                    autoRefresh();
                } else if (pulled == State.PULL_UP && mFooter != null && -mSpinner >= mFooter.getView().getMeasuredHeight()) {
                    autoLoadMore();
                } else {
                    moveSpinner(0);
                }
                return true;
            default:
                return true;
        }
    }

    private static void notifyMoving(RefreshInternal internal, int distance) {
        if (internal != null) {
            int height = internal.getView().getMeasuredHeight();
            internal.onMoving(height == 0 ? 0f : distance / (float) height);
        }
    }

    private boolean canContentScroll(int direction) {
        return mContent != null && mContent.canScrollVertically(direction);
    }

    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        if (mContent != null) {
            mContent.setTranslationY(spinner);
        }
        if (mHeader != null) {
            View header = mHeader.getView();
            header.setTranslationY(mHeader.getSpinnerStyle() == SpinnerStyle.FixedBehind ? 0 : spinner);
            header.setVisibility(spinner > 0 ? VISIBLE : INVISIBLE);
        }
        if (mFooter != null) {
            View footer = mFooter.getView();
            footer.setTranslationY(mFooter.getSpinnerStyle() == SpinnerStyle.FixedBehind ? 0 : spinner);
            footer.setVisibility(spinner < 0 ? VISIBLE : INVISIBLE);
        }
    }

    // ----- layout -----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE && child == mContent) {
                continue;
            }
            if (mHeader != null && child == mHeader.getView() || mFooter != null && child == mFooter.getView()) {
                measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                contentHeight = Math.max(contentHeight, child.getMeasuredHeight());
            }
        }
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = mContent != null ? mContent.getMeasuredWidth() : 0;
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(height, contentHeight) : contentHeight;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int h = child.getMeasuredHeight();
            if (mHeader != null && child == mHeader.getView()) {
                boolean behind = mHeader.getSpinnerStyle() == SpinnerStyle.FixedBehind;
                child.layout(0, behind ? 0 : -h, width, behind ? h : 0);
            } else if (mFooter != null && child == mFooter.getView()) {
                boolean behind = mFooter.getSpinnerStyle() == SpinnerStyle.FixedBehind;
                child.layout(0, behind ? height - h : height, width, behind ? height : height + h);
            } else {
                child.layout(0, 0, width, height);
            }
        }
    }
}
