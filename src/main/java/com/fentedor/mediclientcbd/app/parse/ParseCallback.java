/*
 * Centralizes HTTP callback handling: the superclass error path runs first, then connection
 * failures (-1) and timeouts (-2) show a toast. Server failures either toast the server message
 * (code 1) or trigger kicked-off handling (code 2). parseNetworkResponse turns a successful body
 * into T, either as the raw response string or by parsing it as JSON into the inherited type.
 * Subclasses only need to supply onSuccess.
 */
package com.fentedor.mediclientcbd.app.parse;

import android.text.TextUtils;

import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.callback.RequestCallBack;
import com.zallalio.common.http.util.JsonUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.manager.AppManager;
import com.fentedor.mediclientcbd.util.ToastUtil;

import okhttp3.Response;

/**
 * 网络请求回调-统一解析处理
 */
public abstract class ParseCallback<T> extends RequestCallBack<T> {

    @Override
    public void onError(ResponseCode responseCode, Exception exception, int requestId) {
        super.onError(responseCode, exception, requestId);
        // The null check comes after super.onError, so the base handler always sees the error even
        // when no code is available.
        if (responseCode == null){
            return;
        }
        int code = responseCode.getCode();
        // Codes other than -1 and -2 produce no toast.
        switch (code) {
            case -1://链接失败/网络请求异常
                ToastUtil.normal(R.string.network_error_tip);
                break;
            case -2://请求超时
                ToastUtil.normal(R.string.network_timeout);
                break;
        }
    }

    @Override
    public void onFailure(ResponseCode responseCode, int requestId) {
        if (responseCode == null){
            return;
        }
        int code = responseCode.getCode();
        // Other failure codes are ignored here; subclasses can override to handle them.
        switch (code) {
            case 1:
                //弹出提示信息
                ToastUtil.normal(responseCode.getMsg());
                break;
            case 2://被顶
                AppManager.handleKickedOff();
                break;
        }
    }


    @Override
    public T parseNetworkResponse(ResponseCode responseCode, Response response)
            throws Exception {
        if (responseCode == null){
            return null;
        }
        if (responseCode.getCode() == 0 && !TextUtils.isEmpty(responseCode.getResponse())){
            // When T is String, the raw response is returned through an unchecked cast, without
            // JSON parsing.
            if (type == String.class){
                return (T) responseCode.getResponse();
            } else if (type != null){
                return JsonUtil.parseObject(responseCode.getResponseStr(), type);
            }
        }
        // Null is returned for a non-zero code, an empty response or a null type, so onSuccess
        // implementations must accept null.
        return null;
    }

    @Override
    public void onProgress(int progress) {
        super.onProgress(progress);
    }
}
