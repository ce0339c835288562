/*
 * Builds the HybridWebView and its FrameLayout parent; HybridWeb calls create() once and then
 * reads the view through getWebView().
 */
package com.briladex.hybrid;

import android.widget.FrameLayout;

import com.briladex.hybrid.indicator.IWebIndicator;

public interface WebCreator extends IWebIndicator {
    WebCreator create();

    FrameLayout getWebParentLayout();

    HybridWebView getWebView();
}
