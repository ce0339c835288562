/*
 * Handles back navigation for one WebView: the back key is routed to back(), which steps back
 * through the web history when it can. It returns true when it consumes the event and false
 * otherwise, so the caller handles it; any other key is never consumed.
 */
package com.briladex.hybrid;

import android.view.KeyEvent;
import android.webkit.WebView;

public class EventHandlerImpl implements IEventHandler {
    private WebView mWebView = null;

    public EventHandlerImpl(WebView webView) {
        mWebView = webView;
    }

    /**
     * 内部的事件消费机制，如果内部消费不了的再给外部处理，内部消费了就拦截
     */
    @Override
    public boolean back() {
        // Pages whose URL contains this host string report back as not consumed even when history
        // exists, so the outer screen handles back instead of navigating inside the web view.
        if (mWebView != null && mWebView.canGoBack() && mWebView.getUrl().contains("host.example:10086")) {
            return false;
        } else if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    public final static EventHandlerImpl getInstantce(WebView webView) {
        return new EventHandlerImpl(webView);
    }

    /**
     * 返回键交给 back() 处理，其他按键不消费
     */
    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        switch (keycode) {
            case KeyEvent.KEYCODE_BACK:
                return back();
        }
        return false;
    }
}
