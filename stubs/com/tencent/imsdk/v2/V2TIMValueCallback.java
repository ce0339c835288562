// Stand-in for the Tencent IM SDK (not served): hears the value an action gave, or its error.
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
