package com.zallalio.common.http.callback;

import com.zallalio.common.http.ResponseCode;

import org.json.JSONException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Callback of one request. parseNetworkResponse runs on OkHttp's thread; the other hooks run on the
 * main thread, onBefore first and onAfter last, with exactly one of onSuccess, onFailure or onError
 * between them. id is the id the request was sent with.
 */
public abstract class RequestCallBack<T> {

    /** T as written by the concrete subclass (e.g. new ParseCallback&lt;Foo&gt;(){}), or null when raw. */
    public Type type;

    public RequestCallBack() {
        type = findType(getClass());
    }

    private static Type findType(Class<?> clazz) {
        while (clazz != null && clazz != RequestCallBack.class) {
            Type superType = clazz.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (arg instanceof Class || arg instanceof ParameterizedType) {
                    return arg;
                }
            }
            clazz = clazz.getSuperclass();
        }
        return null;
    }

    public void onBefore(int id) {
    }

    public void onAfter(int id) {
    }

    public void onProgress(int progress) {
    }

    /** The server answered with a code other than success. */
    public abstract void onFailure(ResponseCode code, int id);

    /** May throw JSONException while reading the answer; it is logged. */
    public abstract void onSuccess(T t, ResponseCode code, int id) throws JSONException;

    /** No usable answer: connection failure, timeout, HTTP error status or unreadable body. */
    public void onError(ResponseCode code, Exception e, int id) {
    }

    /** Turns a successful answer into T (on OkHttp's thread). */
    public abstract T parseNetworkResponse(ResponseCode code, Response response) throws Exception;
}
