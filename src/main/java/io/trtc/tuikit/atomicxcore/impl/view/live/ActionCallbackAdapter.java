/*
 * Adapts the kit's CompletionHandler to the room engine's ActionCallback. Success is forwarded
 * unchanged to the wrapped callback. A failure code is converted with
 * TUICommonDefine.Error.fromInt and passed on with its description.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;

public final class ActionCallbackAdapter implements CompletionHandler {

    public final TUIRoomDefine.ActionCallback callback;

    public ActionCallbackAdapter(TUIRoomDefine.ActionCallback aActionCallback) {
        this.callback = aActionCallback;
    }

    @Override
    public void onSuccess() {
        // When the adapter was built with a null callback, both success and failure become silent
        // no-ops.
        if (this.callback != null) {
            this.callback.onSuccess();
        }
    }

    @Override
    public void onFailure(int code, String desc) {
        if (this.callback != null) {
            this.callback.onError(TUICommonDefine.Error.fromInt(code), desc);
        }
    }

}
