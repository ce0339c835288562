/*
 * Extends ListView with a footer that shows a loading spinner and text and asks a listener for
 * more rows. The list listens to its own scrolling: onScroll records whether the last item is
 * visible and whether items overflow the screen, and onScrollStateChanged starts a load when
 * scrolling stops there; tapping the footer can also start one. isLoadingMore blocks new scroll
 * loads until the caller reports the result through onLoadMoreComplete or onLoadMoreNodata, which
 * set the end state and redraw the footer. setCanLoadMore turns the feature off, and
 * setOnLoadListener turns it back on.
 */
package com.fentedor.mediclientcbd.widget.refreshview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;

/**
 * 支持滑动到底部加载更多的 ListView
 */
@SuppressLint("InflateParams")
public class LoadMoreListview extends ListView implements AbsListView.OnScrollListener {
    /**
     * Footer states held in mEndState; the values only need to differ from each other. mEndState
     * starts at 0, matching none of them.
     */
    private static final int ENDINT_FINISH = 11;
    private static final int ENDINT_LOADING = 1;
    private static final int ENDINT_NO_DATA = 12;
    private int mCount;
    private boolean mEnoughCount;
    private View mEndRootView;
    /**
     * Gates scroll loading, footer-tap loading and every footer update in changeEndViewByState.
     */
    private boolean mCanLoadMore = true;
    private boolean isLoadingMore = false;
    private int mEndState;
    private TextView mEndLoadTipsTextView;
    private LayoutInflater mInflater;
    private OnLoadMoreListener mLoadMoreListener;
    private int mLastItemIndex;
    private int footerViewHeight;
    private Animation loadAnimation;
    private ImageView loadview;

    public LoadMoreListview(Context pContext) {
        super(pContext);
        init(pContext);
    }

    public LoadMoreListview(Context pContext, AttributeSet pAttrs) {
        super(pContext, pAttrs);
        init(pContext);
    }

    public LoadMoreListview(Context pContext, AttributeSet pAttrs, int pDefStyle) {
        super(pContext, pAttrs, pDefStyle);
        init(pContext);
    }

    private void init(Context pContext) {
        mInflater = LayoutInflater.from(pContext);
        addFooterView();
        loadAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.loading);
        setOnScrollListener(this);
    }

    private void addFooterView() {
        mEndRootView = mInflater.inflate(R.layout.listview_footer, null);
        // Measuring with unspecified specs yields the footer's height before layout, which is used
        // next to hide it.
        mEndRootView.measure(0, 0);
        loadview = (ImageView) mEndRootView.findViewById(R.id.load_view);
        mEndLoadTipsTextView = (TextView) mEndRootView.findViewById(R.id.load_more);
        mEndRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pView) {
                // Ignores taps while the state is loading or loading is switched off.
                if (mCanLoadMore && mEndState != ENDINT_LOADING) {
                    mEndState = ENDINT_LOADING;
                    isLoadingMore = true;
                    onLoadMore();
                }
            }
        });
        footerViewHeight = mEndRootView.getMeasuredHeight();
        // A top padding of minus the measured height collapses the footer, e.g. height 120 gives
        // top padding -120, so it starts hidden until a scroll load sets the top padding to 40.
        mEndRootView.setPadding(20,-footerViewHeight,20,20);
        addFooterView(mEndRootView);
    }

    @Override
    public void onScroll(AbsListView pView, int pFirstVisibleItem, int pVisibleItemCount, int pTotalItemCount) {
        // Both values subtract 2, so they are equal exactly when first visible plus visible count
        // equals the total, i.e. the final item is on screen: first 10, visible 8, total 18 gives
        // 16 and 16.
        mLastItemIndex = pFirstVisibleItem + pVisibleItemCount - 2;
        mCount = pTotalItemCount - 2;
        // Scroll loading needs more items than fit on screen; a list that fits wholly never
        // triggers it.
        if (pTotalItemCount > pVisibleItemCount) {
            mEnoughCount = true;
        } else {
            mEnoughCount = false;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView pView, int pScrollState) {
        // Fires only when scrolling comes to rest with the last item visible; isLoadingMore stops
        // later idle events from starting a second load.
        if (mCanLoadMore && mLastItemIndex == mCount && pScrollState == SCROLL_STATE_IDLE && mEnoughCount && !isLoadingMore) {
            isLoadingMore = true;
            mEndRootView.setVisibility(VISIBLE);
            mEndLoadTipsTextView.setVisibility(VISIBLE);
            loadview.setVisibility(VISIBLE);
            loadview.startAnimation(loadAnimation);
            mEndRootView.setPadding(20,40,20,20);
            // Jumps to the end so the now expanded footer is in view.
            setSelection(getCount());
            // The state becomes loading and the listener is called only when one is set.
            if (mLoadMoreListener != null) {
                mEndState = ENDINT_LOADING;
                onLoadMore();
            }
        }
    }

    private void changeEndViewByState() {
        if (mCanLoadMore) {
            switch (mEndState) {

                case ENDINT_LOADING:
                    // Compares the text so a repeat call does not restart the animation while the
                    // loading text is already shown.
                    if (!mEndLoadTipsTextView.getText().toString().equals(getContext().getString(R.string.loading))) {
                        mEndLoadTipsTextView.setText(R.string.loading);
                        mEndLoadTipsTextView.setVisibility(VISIBLE);
                        loadview.setVisibility(VISIBLE);
                        loadview.startAnimation(loadAnimation);
                    }
                    break;

                case ENDINT_FINISH:
                    // Finish shows a tappable load-more footer without the spinner; no-data hides
                    // the footer and removes its padding.
                    mEndRootView.setPadding(20,40,20,40);
                    mEndLoadTipsTextView.setText(R.string.loadmore);
                    mEndLoadTipsTextView.setVisibility(VISIBLE);
                    loadview.setVisibility(GONE);
                    mEndRootView.setVisibility(VISIBLE);
                    loadview.clearAnimation();
                    break;
                case ENDINT_NO_DATA:
                    mEndRootView.setVisibility(GONE);
                    mEndLoadTipsTextView.setVisibility(GONE);
                    loadview.setVisibility(GONE);
                    loadview.clearAnimation();
                    mEndRootView.setPadding(0,0,0,0);
                    break;
                default:
                    break;
            }
        }
    }
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent pEvent) {
        // Both branches hand the event to ListView, so touch handling does not change with the
        // load state.
        if (mCanLoadMore && mEndState == ENDINT_LOADING) {
            return super.onTouchEvent(pEvent);
        } else {
            switch (pEvent.getAction()) {
                case MotionEvent.ACTION_UP:
                default:
                    return super.onTouchEvent(pEvent);
            }
        }
    }
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public void setOnLoadListener(OnLoadMoreListener pLoadMoreListener) {
        // A null listener is ignored, leaving any earlier listener and the current flag in place.
        if (pLoadMoreListener != null) {
            mLoadMoreListener = pLoadMoreListener;
            mCanLoadMore = true;
        }
    }

    private void onLoadMore() {
        if (mLoadMoreListener != null) {
            // Sets the loading text and spinner before the listener runs, so a listener that
            // reports completion at once overrides them.
            mEndLoadTipsTextView.setText(R.string.loading);
            mEndLoadTipsTextView.setVisibility(VISIBLE);
            loadview.setVisibility(VISIBLE);
            mLoadMoreListener.onLoadMore();
        }
    }

    /**
     * Callers must call this or onLoadMoreNodata after each load; until then isLoadingMore keeps
     * scroll loading off.
     */
    public void onLoadMoreComplete() {
        mEndState = ENDINT_FINISH;
        isLoadingMore = false;
        changeEndViewByState();
    }

    public void onLoadMoreNodata() {
        mEndState = ENDINT_NO_DATA;
        isLoadingMore = false;
        changeEndViewByState();
    }

    /**
     * Turning it off stops new loads and leaves the footer as it is, since changeEndViewByState
     * then does nothing.
     */
    public void setCanLoadMore(boolean pCanLoadMore) {
        mCanLoadMore = pCanLoadMore;
    }
}
