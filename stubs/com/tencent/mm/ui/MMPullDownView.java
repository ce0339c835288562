// Stand-in for the old WeChat SDK's MMPullDownView (libammsdk, not served): wraps a chat list; pulling it down while
// the list is at its top (and top refresh is on) asks the listener to load older data.
package com.tencent.mm.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class MMPullDownView extends FrameLayout {
    /** Loads more (older) data after a pull. */
    public interface OnRefreshAdapterDataListener {
        void onRefreshAdapterData();
    }

    /** Whether the wrapped list shows its first item at the top. */
    public interface OnListViewTopListener {
        boolean isListViewAtTop();
    }

    /** Whether the wrapped list shows its last item at the bottom. */
    public interface OnListViewBottomListener {
        boolean isListViewAtBottom();
    }

    private final ProgressBar topView;
    private final int topViewHeight;
    private final int touchSlop;
    private OnRefreshAdapterDataListener refreshListener;
    private OnListViewTopListener topListener;
    private OnListViewBottomListener bottomListener;
    private boolean topRefreshEnabled = true;
    private boolean topViewShown = true;
    private boolean bottomViewShown = true;
    private float downY;
    private boolean pulling;

    public MMPullDownView(Context context) {
        this(context, null);
    }

    public MMPullDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        topViewHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        topView = new ProgressBar(context);
        topView.setVisibility(GONE);
        addView(topView, new LayoutParams(LayoutParams.WRAP_CONTENT, topViewHeight, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    public void setOnRefreshAdapterDataListener(OnRefreshAdapterDataListener listener) {
        refreshListener = listener;
    }

    public void setOnListViewTopListener(OnListViewTopListener listener) {
        topListener = listener;
    }

    public void setOnListViewBottomListener(OnListViewBottomListener listener) {
        bottomListener = listener;
    }

    /** Whether pulling down at the top loads more. */
    public void setTopRefreshEnabled(boolean enabled) {
        topRefreshEnabled = enabled;
    }

    /** Whether the loading indicator shows at the top during a pull. */
    public void setTopViewShown(boolean shown) {
        topViewShown = shown;
    }

    /** Whether the list may be pulled up at its bottom (there is nothing to load there). */
    public void setBottomViewShown(boolean shown) {
        bottomViewShown = shown;
    }

    /** Height of the top loading indicator while it shows, else 0. */
    public int getTopViewHeight() {
        return topView.getVisibility() == VISIBLE ? topViewHeight : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (topRefreshEnabled && ev.getY() - downY > touchSlop && topListener != null && topListener.isListViewAtTop()) {
                    pulling = true;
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
        if (!pulling) {
            return super.onTouchEvent(event);
        }
        float distance = Math.max(0, event.getY() - downY) / 2f;
        View content = getChildCount() > 1 ? getChildAt(1) : null;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (content != null) {
                    content.setTranslationY(distance);
                }
                topView.setVisibility(topViewShown && distance > 0 ? VISIBLE : GONE);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                if (content != null) {
                    content.setTranslationY(0);
                }
                topView.setVisibility(GONE);
                if (distance >= topViewHeight && refreshListener != null) {
                    refreshListener.onRefreshAdapterData();
                }
                return true;
            default:
                return true;
        }
    }
}
