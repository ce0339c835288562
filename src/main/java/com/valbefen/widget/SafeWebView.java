package com.valbefen.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * The hybrid pages' web view. It removes the JS interfaces that older system web views expose
 * by default (searchBoxJavaBridge_, accessibility, accessibilityTraversal), which pages could
 * otherwise reach.
 */
public class SafeWebView extends WebView {

    public SafeWebView(Context context) {
        super(context);
        removeUnsafeInterfaces();
    }

    public SafeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        removeUnsafeInterfaces();
    }

    private void removeUnsafeInterfaces() {
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");
    }
}
