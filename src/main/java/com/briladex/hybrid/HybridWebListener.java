/*
 * Callbacks the host implements and hands to HybridWeb, which passes them into the chrome and view
 * clients it creates.
 */
package com.briladex.hybrid;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

public interface HybridWebListener {
    void onPageFinished(WebView view, String url);

    void openFileImageChooseProcess(ValueCallback<Uri[]> uriValueCallback);

    void onReceivedTitle(String title);
}
