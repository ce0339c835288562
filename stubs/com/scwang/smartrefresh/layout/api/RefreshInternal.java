// Stand-in for SmartRefreshLayout 1.x (not served): what the layout tells its header or footer.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshInternal {
    View getView();

    SpinnerStyle getSpinnerStyle();

    /** The user pulls (or releases) the list; percent is the pull distance over the view's height. */
    void onMoving(float percent);

    /** Refreshing or loading has started. */
    void onStartAnimator();

    /** Refreshing or loading has finished; the answer is how long (ms) the finished state stays. */
    int onFinish(boolean success);
}
