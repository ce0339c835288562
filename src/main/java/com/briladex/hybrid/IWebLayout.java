/*
 * Pairs a container layout with the HybridWebView inside it, each typed by a generic parameter.
 */
package com.briladex.hybrid;

import android.view.ViewGroup;

public interface IWebLayout<T extends HybridWebView, V extends ViewGroup> {
    V getLayout();

    T getWebView();
}
