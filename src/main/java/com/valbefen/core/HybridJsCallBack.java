/*
 * Sends a native result back to a page. The constructor wraps data, code and message into an
 * H5RequestEntity, formats that as a javascript: call to the callback name the page supplied, and
 * runs it on the WebView on the main thread. The WebView is held weakly, so if it has been
 * collected the exception is printed and nothing is sent. A null callback name skips all of this.
 */
package com.valbefen.core;

import android.text.TextUtils;

import com.valbefen.core.async.AsyncTaskExecutor;
import com.valbefen.param.H5RequestEntity;
import com.valbefen.utils.SdkVersionUtil;
import com.valbefen.utils.lIog.Logger;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class HybridJsCallBack {

    private static final String MSG_HINT = "api 调用成功";
    /**
     * Per-instance. jsForMat appends "%s(%s)" once in the constructor, giving "javascript:%s(%s)".
     */
    private String CALLBACK_JS_FORMAT = "javascript:";
    private WeakReference<WebView> mWebViewWeakRef;

    public static HybridJsCallBack newInstance(WebView webView, String jsParam, String callBackFlag) {
        // Defaults to code 0 and an empty message, which structureH5Entity replaces with MSG_HINT.
        return newInstance(webView, jsParam, callBackFlag, 0, "");
    }

    public static HybridJsCallBack newInstance(WebView webView, String jsParam, String callBackFlag, int result, String msg) {
        return new HybridJsCallBack(webView, jsParam, callBackFlag, result, msg);
    }

    private HybridJsCallBack(WebView webView, String jsParam, String callBackFlag, int result, String msg) {
        if (callBackFlag != null) {
            // The format must be completed and the weak reference set before handleHybridCallback
            // reads them both.
            jsForMat();
            mWebViewWeakRef = new WeakReference<>(webView);
            try {
                handleHybridCallback(structureH5Entity(jsParam, callBackFlag, result, msg), callBackFlag);
            } catch (JsCallbackException e) {
                e.printStackTrace();
            }
        }
    }

    private void jsForMat(){
        CALLBACK_JS_FORMAT = CALLBACK_JS_FORMAT + "%s(%s)";
    }

    private String structureH5Entity(String jsParam, String callBackFlag, int result, String msg) {

        H5RequestEntity requestEntity = new H5RequestEntity();
        requestEntity.setCallback(callBackFlag);
        requestEntity.setCode(result);
        if (TextUtils.isEmpty(msg)) {
            requestEntity.setMsg(MSG_HINT);
        } else {
            requestEntity.setMsg(msg);
        }
        try {
            // An empty jsParam leaves the data unset. A jsParam that isn't a JSON object is
            // logged, and the entity is sent without data.
            if (!TextUtils.isEmpty(jsParam)) {
                requestEntity.setData(new JSONObject(jsParam));
            }
        } catch (Exception e) {
            if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                Logger.i(e.getMessage().toString());
            }
        }
        return requestEntity.toString();
    }

    /**
     * 描述：进行native端的回调动作，要放在主线程中执行，防止线程混乱操作
     *
     * @param jsParam
     * @param callBackFlag
     */
    private void handleHybridCallback(final String jsParam, final String callBackFlag) throws JsCallbackException {
        // The jsParam here is already the serialized entity, not the page's raw input.
        final WebView mWebView = mWebViewWeakRef.get();
        if (mWebView == null) {
            throw new JsCallbackException("The WebView related to the JsCallback has been recycled!");
        }
        // Runs inline when already on the main thread, and otherwise is posted there, because
        // WebView calls must happen on that thread.
        if (AsyncTaskExecutor.isMainThread()) {
            hybridCallBack(mWebView,jsParam,callBackFlag);
        } else {
            AsyncTaskExecutor.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    hybridCallBack(mWebView,jsParam,callBackFlag);
                }
            });
        }
    }

    private static class JsCallbackException extends Exception {
        public JsCallbackException(String message) {
            super(message);
        }
    }


    private void hybridCallBack(final WebView mWebView, final String jsParam, final String callBackFlag){
        // For example, callback "onPick" with entity text {...} gives "javascript:onPick({...})",
        // with the entity text inserted as is as the argument.
        String finalUrl = String.format(CALLBACK_JS_FORMAT,callBackFlag,jsParam);
        Logger.i(finalUrl);
        // KitKat and above use evaluateJavascript with an empty result callback, and older
        // versions go through loadUrl with the javascript: URL.
        if (SdkVersionUtil.hasKitkat()){
            mWebView.evaluateJavascript(finalUrl, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
        }else{
            mWebView.loadUrl(finalUrl);
        }
    }
}
