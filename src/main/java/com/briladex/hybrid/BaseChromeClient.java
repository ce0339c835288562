package com.briladex.hybrid;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.briladex.hybrid.indicator.IndicatorController;

/**
 * Moves the progress bar, and hands the page title and file choosers to the screen.
 */
public class BaseChromeClient extends WebChromeClient {
    private final IndicatorController mIndicatorController;
    private final HybridWebListener mHybridWebListener;

    public BaseChromeClient(IndicatorController indicatorController, HybridWebListener hybridWebListener) {
        mIndicatorController = indicatorController;
        mHybridWebListener = hybridWebListener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (mIndicatorController != null) {
            mIndicatorController.progress(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (mHybridWebListener != null) {
            mHybridWebListener.onReceivedTitle(title);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (mHybridWebListener == null) {
            return false;
        }
        mHybridWebListener.openFileImageChooseProcess(filePathCallback);
        return true;
    }
}
