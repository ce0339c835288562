package io.trtc.tuikit.atomicxcore.impl.common;

import com.tencent.imsdk.v2.V2TIMValueCallback;

/**
 * Answer to a usage report sent through the IM SDK's experimental API. The report is fire and
 * forget: neither outcome changes anything.
 */
public final class ExperimentalApiCallback implements V2TIMValueCallback<Object> {
    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onError(int code, String desc) {
    }
}
