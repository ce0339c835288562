/*
 * A ListView that adds a footer row and asks the registered OnLoadMoreListener for more rows,
 * either when scrolling stops with the footer in view on a list taller than the screen, or when
 * the footer is tapped. onScroll records where the list is, onScrollStateChanged decides whether
 * to start a load, and the owner must then call onLoadMoreComplete or onLoadMoreNodata. Those
 * calls clear isLoadingMore and redraw the footer through changeEndViewByState. mEndState guards
 * the tap path and isLoadingMore guards the scroll path against a second load while one runs.
 */
package com.fentedor.mediclientcbd.refreshview;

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
 * @描述 加载更多listview
 */
@SuppressLint("InflateParams")
public class LoadMoreListview extends ListView implements AbsListView.OnScrollListener {
    /**
     * Last visible position minus two, set in onScroll and compared with mCount to detect that the
     * footer is showing.
     */
    private int mLastItemIndex;//当前可见条目的最后一条
    private int footerViewHeight;
    private View mEndRootView;//底部加载视图
    private TextView mEndLoadTipsTextView;
    private int mCount;//当前条目的总数量
    /**
     * True when totalItemCount exceeds visibleItemCount, so a list that fits on one screen never
     * loads automatically.
     */
    private boolean mEnoughCount = false;//则检测是否满了一屏幕
    private boolean isLoadingMore = false;//是否在加载更多中
    private ImageView loadview;
    //接口对象
    private OnLoadMoreListener mLoadMoreListener;
    //显示的字符串和状态
    private int mEndState;
    //UI进行状态处理
    private static final int ENDINT_LOADING = 1;
    /**
     * These constants are only compared with each other. mEndState starts at 0, matching none of
     * them, so the footer tap can start a load before any state is set.
     */
    private static final int ENDINT_FINISH = 11;
    private static final int ENDINT_NO_DATA = 12;
    private LayoutInflater mInflater;
    private boolean mCanLoadMore = true;//是否需要加载更多的功能
    private Animation loadAnimation;

    public LoadMoreListview(Context context) {
        super(context);
        init(context);
    }

    public LoadMoreListview(Context context, AttributeSet attrs,int defStyle) {
    	super(context,attrs,defStyle);
    	init(context);
    }
    
    public LoadMoreListview (Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mInflater = LayoutInflater.from(context);
        addFooterView();
        loadAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.loading);
        setOnScrollListener(this);
    }

    /**
     * Measures the footer unconstrained to get its natural height, then sets that height as
     * negative top padding so the footer takes no room until a load starts.
     */
    private void addFooterView() {
        mEndRootView = mInflater.inflate(R.layout.listview_footer, null);
        mEndRootView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        loadview = (ImageView) mEndRootView.findViewById(R.id.load_view);
        mEndLoadTipsTextView = (TextView) mEndRootView.findViewById(R.id.load_more);
        mEndRootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //状态进行判断
                if (mCanLoadMore&&mEndState != ENDINT_LOADING) {
                    // The state is set to loading before onLoadMore runs, so repeated taps are
                    // ignored until a completion call changes it.
                    mEndState = ENDINT_LOADING;
                    isLoadingMore = true;
                    onLoadMore();
                }
            }
        });
        footerViewHeight=mEndRootView.getMeasuredHeight();
        mEndRootView.setPadding(20, -footerViewHeight, 20, 20);
        addFooterView(mEndRootView);
    }

    /**
     * 滚动时记录可见位置
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
        // Example with 20 rows plus the footer: firstVisibleItem 15, visibleItemCount 6,
        // totalItemCount 21 gives 15+6-2 = 19 and 21-2 = 19. The two values are equal exactly when
        // the last adapter position, the footer, is on screen.
        mLastItemIndex = firstVisibleItem + visibleItemCount - 1 - 1;//由于加了一个footerview，所以前面 -1
        mCount = totalItemCount - 1 - 1;
        // With 21 items and 21 visible, mEnoughCount is false.
        if (totalItemCount > visibleItemCount) {
            mEnoughCount = true;
        } else {
            mEnoughCount = false;
        }

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        //当可见的条目最后一个等于总数量，并且当前状态为停止滚动且条目满一屏，判断是否滚动到最后一个
        if (mCanLoadMore&&mLastItemIndex == mCount && scrollState == SCROLL_STATE_IDLE && mEnoughCount) {
                // isLoadingMore is cleared only by onLoadMoreComplete or onLoadMoreNodata, so the
                // owner must call one of them or no further scroll load starts.
                if (!isLoadingMore) {
                    isLoadingMore = true;
                	mEndRootView.setVisibility(View.VISIBLE);
                	mEndLoadTipsTextView.setVisibility(View.VISIBLE);
                	loadview.setVisibility(View.VISIBLE);
                	loadview.startAnimation(loadAnimation);
					// Replaces the negative padding from addFooterView so the footer and its
					// spinner become visible.
					mEndRootView.setPadding(20, 40, 20, 20);
			        // Scrolling to getCount() keeps the now-visible footer on screen.
			        setSelection(getCount());//保证最下面的条目一直可见
                    if (mLoadMoreListener != null) {//很关键的一个标志，只要不为空，我们就认为它是自动加载的(隐式判断)
                        mEndState = ENDINT_LOADING;
                        onLoadMore();
                    }
                    
                }
            } 
    }
 
    /**
     * 根据状态进行UI界面的转化
     */
    private void changeEndViewByState() {
    	// Nothing changes while load-more is disabled. FINISH leaves a tappable "load more"
    	// footer, while NO_DATA hides the footer and zeroes its padding.
    	if(mCanLoadMore){
	        switch (mEndState) {
	            case ENDINT_LOADING:
	            	 if(!mEndLoadTipsTextView.getText().equals(R.string.loading)){
	            		 mEndLoadTipsTextView.setText(R.string.loading);
	            		 mEndLoadTipsTextView.setVisibility(View.VISIBLE);
	                	 loadview.setVisibility(View.VISIBLE);
	                	 loadview.startAnimation(loadAnimation);
	            	 }
	                break;
	            case ENDINT_FINISH:
	            	mEndRootView.setPadding(20, 40, 20, 40);
	    		    mEndLoadTipsTextView.setText(R.string.loadmore);
                	mEndLoadTipsTextView.setVisibility(View.VISIBLE);
                	loadview.setVisibility(View.GONE);
                	mEndRootView.setVisibility(View.VISIBLE);//数据加载完毕后，可以显示
                	loadview.clearAnimation();
	                break;
	
	            case ENDINT_NO_DATA:
	            	mEndRootView.setVisibility(View.GONE);//数据加载完毕后，不在显示
	            	mEndLoadTipsTextView.setVisibility(View.GONE);
                	loadview.setVisibility(View.GONE);
                	loadview.clearAnimation();
                	mEndRootView.setPadding(0,0,0,0);
	                break;
	        }
    	}
    }

    @SuppressLint("ClickableViewAccessibility")
	@Override
    public boolean onTouchEvent(MotionEvent ev) {
    	// Both branches hand the event to ListView's own handling, so the load state does not
    	// change touch behaviour.
    	boolean result = true;
    	if(!mCanLoadMore||mEndState != ENDINT_LOADING){
	    	switch (ev.getAction()) {  
		    	default: 
		    		result = super.onTouchEvent(ev);
		    		break;  
	    	}
    	} else {
    		result = super.onTouchEvent(ev);
    	}
    	return result;
    }

    /**
     * 设置上拉加载更多的监听
     *
     * @param loadMoreListener
     */
    public void setOnLoadListener(OnLoadMoreListener loadMoreListener) {

        // A null listener is ignored and the previous one is kept. A non-null listener also turns
        // load-more back on.
        if (null != loadMoreListener) {
            this.mLoadMoreListener = loadMoreListener;
            mCanLoadMore=true;
        }
    }

    /**
     * 自动加载更多的回调接口，实现你该接口去进行加载更多的操作
     */
    public interface OnLoadMoreListener {

        /**
         * 当加载更多的时候候调用
         */
        void onLoadMore();
    }

    //开始进行加载更多
    private void onLoadMore() {
        // Shows the loading text and spinner, then calls the listener on the calling thread, which
        // is the UI thread for both the tap and the scroll path.
        if (mLoadMoreListener != null) {
        	mEndLoadTipsTextView.setText(R.string.loading);
        	mEndLoadTipsTextView.setVisibility(View.VISIBLE);
        	loadview.setVisibility(View.VISIBLE);
            mLoadMoreListener.onLoadMore();
        } 
    }

    /**
     * 加载更多完成
     */
    public void onLoadMoreComplete() {
        // The owner calls this after appending rows. The footer stays visible with the "load more"
        // text for a manual tap.
        mEndState = ENDINT_FINISH;
        isLoadingMore=false;
        changeEndViewByState();
    }

    /**
     * 没有加载更多
     */
    public void onLoadMoreNodata() {
        // Load-more stays enabled, so the next scroll to the end shows the footer again and starts
        // another load.
        mEndState = ENDINT_NO_DATA;
        isLoadingMore=false;
        changeEndViewByState();
    }

    
    /**
     * @param canLoadMore 是否需要加载更多的功能
     */
    public void setCanLoadMore(boolean canLoadMore){
    	// Only sets the flag. The footer's current look is left as it is until the next state
    	// change.
    	mCanLoadMore=canLoadMore;
    }
}
