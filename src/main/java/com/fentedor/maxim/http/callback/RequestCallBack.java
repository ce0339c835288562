/*
 * Abstract base for typed request callbacks: the constructor stores in type whatever
 * ClassTypeReflect.getModelClazz returns for the concrete subclass. onBefore, onAfter and onError
 * are optional empty hooks, while subclasses must supply failure, success and parsing.
 */
package com.fentedor.maxim.http.callback;

import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.util.ClassTypeReflect;

import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class RequestCallBack<T> {

    public Type type;

    public RequestCallBack() {
        type = ClassTypeReflect.getModelClazz(this.getClass());
    }

    /** 网络请求之前回调*/
    public void onBefore(int id) {
    }

    /** 网络请求之后回调 */
    public void onAfter(int id) {
    }

    /**
     * 请求失败回调
     */
    public abstract void onFailure(ResponseCode code, int id);

    /** 请求成功回调 */
    public abstract void onSuccess(T t, ResponseCode code, int id);

    /** 网络请求错误 */
    public void onError(ResponseCode code, Exception e, int id) {
    }

    /** 网络请求开始解析数据  */
    public abstract T parseNetworkResponse(ResponseCode code, Response response) throws Exception;

}
