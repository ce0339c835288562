/*
 * Adapts the engine's TUIRoomDefine.ActionCallback to the CompletionHandler interface, so a
 * completion result reported through this module reaches an engine-style callback. A null callback
 * turns both results into no-ops.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("deprecation")
public final class ActionCallbackHandler implements CompletionHandler {
    public final TUIRoomDefine.ActionCallback callback;

    public ActionCallbackHandler(TUIRoomDefine.ActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        if (callback != null) callback.onSuccess();
    }

    @Override
    public void onFailure(int code, String desc) {
        // desc must be non-null. The integer code is mapped to the engine error enum with
        // Error.fromInt before onError is called.
        Intrinsics.checkNotNullParameter(desc, "desc");
        if (callback != null) {
            callback.onError(TUICommonDefine.Error.fromInt(code), desc);
        }
    }
}
