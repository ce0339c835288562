package com.briladex.hybrid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.briladex.hybrid.jsbridge.BridgeHandler;
import com.briladex.hybrid.jsbridge.CallBackFunction;
import com.briladex.hybrid.jsbridge.WebViewJavascriptBridge;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A WebView with a two-way bridge to its page. The page gets window.WebViewJavascriptBridge
 * (registerHandler, callHandler, send) once it has loaded; native code registers handlers by name
 * and calls the page's handlers, each call with an optional callback for the answer. Messages are
 * JSON: {handlerName, data, callbackId} for a call, {responseId, responseData} for an answer.
 * Calls made before the page is ready wait and go out when it is.
 */
public class HybridWebView extends WebView implements WebViewJavascriptBridge {
    static final String NATIVE_NAME = "HybridBridgeNative";
    static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},uid=0;"
            + "function post(m){window." + NATIVE_NAME + ".postMessage(JSON.stringify(m));}"
            + "var bridge={"
            + "registerHandler:function(n,f){handlers[n]=f;},"
            + "init:function(f){bridge._defaultHandler=f;},"
            + "callHandler:function(n,d,cb){var m={handlerName:n,data:d};"
            + "if(cb){var id='js_cb_'+(++uid);callbacks[id]=cb;m.callbackId=id;}post(m);},"
            + "send:function(d,cb){bridge.callHandler('',d,cb);},"
            + "_handleMessageFromNative:function(j){var m=typeof j==='string'?JSON.parse(j):j;"
            + "if(m.responseId){var c=callbacks[m.responseId];if(c){delete callbacks[m.responseId];c(m.responseData);}return;}"
            + "var reply=function(){};if(m.callbackId){var rid=m.callbackId;reply=function(d){post({responseId:rid,responseData:d});};}"
            + "var h=m.handlerName?handlers[m.handlerName]:bridge._defaultHandler;if(h){h(m.data,reply);}}};"
            + "window.WebViewJavascriptBridge=bridge;"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');e.bridge=bridge;"
            + "document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> mHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> mCallbacks = new HashMap<>();
    private List<String> mStartupMessages = new ArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private long mUniqueId;

    public HybridWebView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public HybridWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeEndpoint(), NATIVE_NAME);
        super.setWebViewClient(new BridgeClient(null));
    }

    /** Keeps the bridge working under any client the screen sets. */
    @Override
    public void setWebViewClient(WebViewClient client) {
        super.setWebViewClient(new BridgeClient(client));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            mHandlers.put(handlerName, handler);
        }
    }

    public void unregisterHandler(String handlerName) {
        mHandlers.remove(handlerName);
    }

    /** Calls the page's handler handlerName with data; its answer comes to callBack. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callBack != null) {
                String callbackId = "native_cb_" + (++mUniqueId) + "_" + System.currentTimeMillis();
                mCallbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            return;
        }
        dispatch(message.toString());
    }

    @Override
    public void send(String data) {
        send(data, null);
    }

    @Override
    public void send(String data, CallBackFunction responseCallback) {
        callHandler("", data, responseCallback);
    }

    private void dispatch(String messageJson) {
        if (mStartupMessages != null) {
            mStartupMessages.add(messageJson);
            return;
        }
        evaluateJavascript("window.WebViewJavascriptBridge&&WebViewJavascriptBridge._handleMessageFromNative("
                + JSONObject.quote(messageJson) + ");", null);
    }

    /** Installs the page side of the bridge and sends what waited for it. */
    void injectBridge() {
        evaluateJavascript(BRIDGE_JS, null);
        List<String> waiting = mStartupMessages;
        mStartupMessages = null;
        if (waiting != null) {
            for (String message : waiting) {
                dispatch(message);
            }
        }
    }

    /** Handles one message from the page, on the main thread. */
    void handleMessageFromPage(String json) {
        JSONObject message;
        try {
            message = new JSONObject(json);
        } catch (JSONException e) {
            return;
        }
        String responseId = message.optString("responseId", "");
        if (!responseId.isEmpty()) {
            CallBackFunction callBack = mCallbacks.remove(responseId);
            if (callBack != null) {
                callBack.onCallBack(message.isNull("responseData") ? null : message.optString("responseData"));
            }
            return;
        }
        final String callbackId = message.optString("callbackId", "");
        CallBackFunction reply = new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                if (callbackId.isEmpty()) {
                    return;
                }
                JSONObject response = new JSONObject();
                try {
                    response.put("responseId", callbackId);
                    response.put("responseData", data);
                } catch (JSONException e) {
                    return;
                }
                dispatch(response.toString());
            }
        };
        BridgeHandler handler = mHandlers.get(message.optString("handlerName", ""));
        if (handler != null) {
            handler.handler(message.isNull("data") ? null : message.optString("data"), reply);
        }
    }

    private class NativeEndpoint {
        @JavascriptInterface
        public void postMessage(final String json) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handleMessageFromPage(json);
                }
            });
        }
    }

    /** Passes everything to the screen's client and installs the bridge when a page is loaded. */
    private class BridgeClient extends WebViewClient {
        private final WebViewClient mDelegate;

        BridgeClient(WebViewClient delegate) {
            mDelegate = delegate;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (mStartupMessages == null) {
                mStartupMessages = new ArrayList<>();
            }
            if (mDelegate != null) {
                mDelegate.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            injectBridge();
            if (mDelegate != null) {
                mDelegate.onPageFinished(view, url);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return mDelegate != null && mDelegate.shouldOverrideUrlLoading(view, request);
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return mDelegate != null && mDelegate.shouldOverrideUrlLoading(view, url);
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (mDelegate != null) {
                mDelegate.onReceivedError(view, errorCode, description, failingUrl);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (mDelegate != null) {
                mDelegate.onReceivedError(view, request, error);
            } else {
                super.onReceivedError(view, request, error);
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            if (mDelegate != null) {
                mDelegate.onReceivedHttpError(view, request, errorResponse);
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return mDelegate != null ? mDelegate.shouldInterceptRequest(view, request) : null;
        }

        @SuppressWarnings("deprecation")
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return mDelegate != null ? mDelegate.shouldInterceptRequest(view, url) : null;
        }

        @Override
        public void onReceivedSslError(WebView view, android.webkit.SslErrorHandler handler, android.net.http.SslError error) {
            if (mDelegate != null) {
                mDelegate.onReceivedSslError(view, handler, error);
            } else {
                super.onReceivedSslError(view, handler, error);
            }
        }
    }
}
