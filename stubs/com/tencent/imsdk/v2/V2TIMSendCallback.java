// Stand-in for the Tencent IM SDK (not served): follows a message being sent.
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {
    void onProgress(int progress);
}
