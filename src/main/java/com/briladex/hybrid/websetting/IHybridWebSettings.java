/*
 * Abstracts a holder of typed WebSettings that can be applied to a given WebView.
 */
package com.briladex.hybrid.websetting;

import android.webkit.WebSettings;
import android.webkit.WebView;

public interface IHybridWebSettings<T extends WebSettings> {

    T getWebSettings();
    IHybridWebSettings toSetting(WebView webView);
}
