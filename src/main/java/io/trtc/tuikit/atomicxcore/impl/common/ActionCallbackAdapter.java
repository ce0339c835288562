package io.trtc.tuikit.atomicxcore.impl.common;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

/**
 * Adapter that bridges [CompletionHandler] and lambda parameters into the native
 * [TUIRoomDefine.ActionCallback] listener.
 * When both a lambda callback and [CompletionHandler] are provided, both will be notified on completion.
 */
public final class ActionCallbackAdapter implements TUIRoomDefine.ActionCallback {

    /**
     * This is null when bit 1 of the mask is set. Both callbacks skip it in that case.
     */
    public final CompletionHandler completionHandler;
    public final Function0<Unit> successCallback;
    public final Function2<TUICommonDefine.Error, String, Unit> errorCallback;

    /**
     * Bits set in {@code defaultsMask} replace arguments with defaults:
     * 1 drops the handler, 2 uses a no-op success callback, 4 uses a no-op error callback.
     */
    public ActionCallbackAdapter(
            CompletionHandler completionHandler,
            Function0<Unit> success,
            Function2<TUICommonDefine.Error, String, Unit> error,
            int defaultsMask) {
        // Mask bits combine. For example, a mask of 7 drops the handler and installs both no-ops.
        if ((defaultsMask & 1) != 0) {
            completionHandler = null;
        }
        if ((defaultsMask & 2) != 0) {
            success = NoOpUnitCallback.INSTANCE;
        }
        if ((defaultsMask & 4) != 0) {
            error = NoOpErrorHandler.INSTANCE;
        }
        // Assignments come after the mask checks, so a mask bit overrides whatever argument was
        // passed.
        this.completionHandler = completionHandler;
        this.successCallback = success;
        this.errorCallback = error;
    }

    /** Reports to the handler only (Kotlin callers' ActionCallbackAdapter(handler)). */
    public ActionCallbackAdapter(CompletionHandler completionHandler) {
        this(completionHandler, null, null, 6);
    }

    @Override
    public void onError(@NotNull TUICommonDefine.Error error, @NotNull String message) {
        // The lambda runs first. If it throws, the handler is never notified.
        errorCallback.invoke(error, message);
        if (completionHandler != null) {
            // The error enum is reduced to its integer value for the handler.
            completionHandler.onFailure(error.getValue(), message);
        }
    }

    @Override
    public void onSuccess() {
        // The lambda runs first. If it throws, the handler is never notified.
        successCallback.invoke();
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }
}
