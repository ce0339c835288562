/*
 * Passes the engine's JSON API response on to a CompletionHandler. It first runs the built-in
 * no-op success or error callback, then the handler if one was given.
 */
package io.trtc.tuikit.atomicxcore.impl.common;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

/**
 * Adapter that bridges a [CompletionHandler] into JSON API response callbacks.
 * Converts code==0 to success; other codes call [CompletionHandler.onFailure] with code and message.
 */
public final class JsonApiResponseAdapter implements TUIRoomDefine.JsonAPIResponseCallback {
    /**
     * A null handler is accepted; responses then reach only the no-op callbacks.
     */
    public JsonApiResponseAdapter(
            CompletionHandler completionHandler) {
        this.completionHandler = completionHandler;
        this.successCallback = NoOpVoidCallback.INSTANCE;
        this.errorCallback = NoOpJsonErrorHandler.INSTANCE;
    }

    public final CompletionHandler completionHandler;
    public final Function0<Unit> successCallback;
    public final Function3<Integer, String, String, Unit> errorCallback;

    @Override
    public void onResponse(int code, @NotNull String message, @NotNull String data) {
        if (code == 0) {
            successCallback.invoke();
            if (completionHandler != null) {
                completionHandler.onSuccess();
            }
        } else {
            // Only the error callback receives the data string. The handler gets just the code and
            // message, so code 1001 becomes onFailure(1001, message).
            errorCallback.invoke(code, message, data);
            if (completionHandler != null) {
                completionHandler.onFailure(code, message);
            }
        }
    }
}
