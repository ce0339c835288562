/*
 * Callback interface through which an HTTP request reports whether it succeeded, its response text
 * and its request id.
 */
package com.fentedor.mediclientcbd.able;

/**
 * http请求回调
 */
public interface HttpRequestCallBack {
    public void onSuccess(boolean isSuccess,String content, int url_id);
}
