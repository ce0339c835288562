/*
 * Holds only the callback given at construction and no other state. With a null callback both
 * results are ignored.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;

/**
 * 将 CompletionHandler 的结果转发给可为空的旧 ActionCallback。
 * onSuccess() 触发 onSuccess()；onFailure 触发 onError(Error.fromInt(code), desc)。
 */
public final class RoomActionCallbackHandlerB implements CompletionHandler {
    /**
     * Final, so the target cannot change between the failure and success paths.
     */
    public final TUIRoomDefine.ActionCallback callback;

    public RoomActionCallbackHandlerB(TUIRoomDefine.ActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(int code, String desc) {
        // Error.fromInt turns the raw integer code into the engine's Error enum value before
        // handing it on.
        if (callback != null) callback.onError(TUICommonDefine.Error.fromInt(code), desc);
    }

    @Override
    public void onSuccess() {
        if (callback != null) callback.onSuccess();
    }
}
