package com.fentedor.mediclientcbd.jsbridge;

import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;

/**
 * Chrome client (of the app's X5-named web views) of the web pages that call the app: shows the loading progress, hands the page
 * title to the screen, and runs the bridge calls a page makes with
 * prompt("rainbow://Class:port/method?{json}"). The call runs the injected static method
 * Class.method(webView, json, callback, screen); the callback answers the page on that port.
 */
public class JsBridgeWebChromeClient extends WebChromeClient {

    private static final String SCHEME = "rainbow";

    private final NativeCallBack callBack;
    private final ProgressBar progressBar;

    public JsBridgeWebChromeClient(NativeCallBack callBack, ProgressBar progressBar) {
        this.callBack = callBack;
        this.progressBar = progressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (progressBar != null) {
            progressBar.setProgress(newProgress);
            progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (callBack != null) {
            callBack.getTitle(title);
        }
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        if (message == null || !message.startsWith(SCHEME + "://")) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
        if (!(view instanceof com.tencent.smtt.sdk.WebView)) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
        result.confirm(call((com.tencent.smtt.sdk.WebView) view, message));
        return true;
    }

    /**
     * Runs the bridge call of the uri; "" when it ran, else the reason it did not.
     */
    String call(com.tencent.smtt.sdk.WebView view, String message) {
        Uri uri = Uri.parse(message);
        String className = uri.getHost();
        String path = uri.getPath();
        String methodName = path == null ? "" : path.replace("/", "");
        Method method = NativeMethodInjectHelper.getInstance().findMethod(className, methodName);
        if (method == null) {
            return "method not found: " + className + "." + methodName;
        }
        JSONObject params = new JSONObject();
        String query = uri.getEncodedQuery();
        if (query != null && !query.isEmpty()) {
            try {
                params = new JSONObject(Uri.decode(query));
            } catch (JSONException e) {
                return "bad params";
            }
        }
        String port = uri.getPort() >= 0 ? String.valueOf(uri.getPort()) : null;
        JsCallback jsCallback = JsCallback.newInstance(view, port, null);
        try {
            method.invoke(null, view, params, jsCallback, callBack);
        } catch (Exception e) {
            return "call failed: " + e.getMessage();
        }
        return "";
    }
}
