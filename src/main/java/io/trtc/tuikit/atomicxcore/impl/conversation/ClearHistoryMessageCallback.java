/*
 * Finishes a clear-history call. It builds a one-entry map from "conversationID" to the stored ID
 * and posts it as onConversationHistoryMessageCleared, then completes the optional handler. A
 * failure passes the SDK code and description through unchanged.
 */
package io.trtc.tuikit.atomicxcore.impl.conversation;

import com.tencent.imsdk.v2.V2TIMCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.impl.common.MessageEventDispatcher;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * 清空会话历史消息回调
 * 成功后手动分发 onConversationHistoryMessageCleared 事件
 */
public final class ClearHistoryMessageCallback implements V2TIMCallback {

    public final String conversationId;
    public final CompletionHandler handler;

    public ClearHistoryMessageCallback(String conversationId, CompletionHandler handler) {
        this.conversationId = conversationId;
        this.handler = handler;
    }

    @Override
    public void onSuccess() {
        // The broadcast comes first and is not skipped when handler is null, so subscribers learn
        // of the clear even for fire-and-forget calls.
        MessageEventDispatcher.dispatch("onConversationHistoryMessageCleared",
                MapsKt.mapOf(TuplesKt.to("conversationID", conversationId)));
        if (handler != null) {
            handler.onSuccess();
        }
    }

    @Override
    public void onError(int code, String desc) {
        // desc must be non-null; unlike the group callbacks, no "Unknown error" fallback is
        // applied.
        Intrinsics.checkNotNullParameter(desc, "desc");
        if (handler != null) {
            handler.onFailure(code, desc);
        }
    }
}
