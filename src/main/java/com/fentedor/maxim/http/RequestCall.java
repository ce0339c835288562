package com.fentedor.maxim.http;

import com.fentedor.maxim.http.callback.RequestCallBack;
import com.fentedor.maxim.http.params.BaseRequest;

import okhttp3.Call;
import okhttp3.Request;

/**
 * A built request, ready to send with the shared client of OkHttpManager.
 */
public class RequestCall {

    private final BaseRequest okHttpRequest;
    private Request request;
    private Call call;

    public RequestCall(BaseRequest request) {
        this.okHttpRequest = request;
    }

    public BaseRequest getOkHttpRequest() {
        return okHttpRequest;
    }

    public Request getRequest() {
        if (request == null) {
            request = okHttpRequest.generateRequest();
        }
        return request;
    }

    public Call getCall() {
        if (call == null) {
            call = OkHttpManager.getInstance().getOkHttpClient().newCall(getRequest());
        }
        return call;
    }

    /** onBefore runs here, on the calling thread; the other callbacks come on the delivery executor. */
    public <T> void execute(RequestCallBack<T> callback) {
        if (callback != null) {
            callback.onBefore(okHttpRequest.getId());
        }
        OkHttpManager.getInstance().execute(this, callback);
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }
}
