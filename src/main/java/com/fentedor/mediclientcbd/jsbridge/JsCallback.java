/*
 * Sends a result back into a page by loading a javascript: URL on a WebView that it holds only
 * weakly. The target function name, or onComplete when none is given, is fixed at construction
 * into a format string under RainbowBridge. call fills in the port and the JSON result and loads
 * the URL on the main thread.
 */
package com.fentedor.mediclientcbd.jsbridge;

import com.tencent.smtt.sdk.WebView;

import java.lang.ref.WeakReference;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 交互回调类
 *
 */
public class JsCallback {

    private WeakReference<WebView> mWebViewWeakRef;
    /**
     * Each instance appends its method and argument template once in jsForMat, giving for example
     * javascript:RainbowBridge.onComplete(%s,%s);
     */
    private String CALLBACK_JS_FORMAT = "javascript:RainbowBridge.";
    private String mPort;

    private JsCallback(WebView webView, String htmlMethod) {
        mWebViewWeakRef = new WeakReference<>(webView);
        jsForMat(htmlMethod);

    }

    private JsCallback(WebView webView, String port, String htmlMethod) {
        mWebViewWeakRef = new WeakReference<>(webView);
        mPort = port;
        jsForMat(htmlMethod);

    }

    private void jsForMat(String htmlMethod) {
        if (htmlMethod== null) {
            CALLBACK_JS_FORMAT += "onComplete(%s,%s);";
        } else {
            CALLBACK_JS_FORMAT += htmlMethod+"(%s,%s);";
        }
    }

    public static JsCallback newInstance(WebView webView, String port, String htmlMethod) {
        if (port == null) {
            return new JsCallback(webView, htmlMethod);
        } else {
            return new JsCallback(webView, port, htmlMethod);
        }
    }

    /**
     * Swallows the exception from call, so a collected WebView only prints a stack trace.
     */
    public static void invokeJsCallback(JsCallback callback, boolean isInvokeSuccess, JSONObject resultData, String statusMsg) {
        if (callback != null) {
            try {
                callback.call(isInvokeSuccess, resultData, statusMsg);
            } catch (JsCallbackException e) {
                e.printStackTrace();
            }
        }
    }

    public void call(boolean isInvokeSuccess, JSONObject resultData, String statusMsg) throws JsCallbackException {
        final WebView webView = mWebViewWeakRef.get();
        if (webView == null) {
            throw new JsCallbackException("The WebView related to the JsCallback has been recycled!");
        }
        // Example: port "7", method "onPay" and result {"ok":1} give
        // javascript:RainbowBridge.onPay(7,{"ok":1}); a null port prints as null, and a null
        // result leaves the second argument empty.
        final String callbackJs = String.format(Locale.getDefault(), CALLBACK_JS_FORMAT, mPort
                , resultData == null ? "" : resultData.toString());
        if (AsyncTaskExecutor.isMainThread()) {
            webView.loadUrl(callbackJs);
        } else {
            AsyncTaskExecutor.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(callbackJs);
                }
            });
        }
    }

    private static class JsCallbackException extends Exception {

        public JsCallbackException(String detailMessage) {
            super(detailMessage);
        }

    }
}
