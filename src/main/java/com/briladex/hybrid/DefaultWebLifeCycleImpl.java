/*
 * Forwards pause, resume and destroy to one WebView. Pause and resume pair the view's own
 * onPause/onResume with the process-wide pauseTimers/resumeTimers, and a null view makes both
 * calls no-ops.
 */
package com.briladex.hybrid;

import android.webkit.WebView;

public class DefaultWebLifeCycleImpl implements WebLifeCycle {
    private WebView mWebView;

    DefaultWebLifeCycleImpl(WebView mWebView) {
        this.mWebView = mWebView;
    }


    @Override
    public void onDestroy() {
        if (null != mWebView) {
            // Timers are resumed before teardown because pauseTimers is global to all WebViews, so
            // a view destroyed while paused would otherwise leave the other views' timers stopped.
            mWebView.resumeTimers();
        }
        HybridWebUtils.clearWebView(mWebView);
    }

    @Override
    public void onPause() {
        if (null != mWebView) {
            mWebView.onPause();
            mWebView.pauseTimers();
        }
    }

    @Override
    public void onResume() {
        if (null != mWebView) {
            mWebView.onResume();
            mWebView.resumeTimers();
        }
    }


}
