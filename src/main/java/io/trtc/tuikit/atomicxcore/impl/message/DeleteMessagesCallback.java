/*
 * Once the SDK confirms a deletion, broadcasts an onMessageDeleted event for the one deleted
 * message and then completes the caller's handler; on an error no event is sent.
 */
package io.trtc.tuikit.atomicxcore.impl.message;

import com.tencent.imsdk.v2.V2TIMCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.impl.common.MessageEventDispatcher;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class DeleteMessagesCallback implements V2TIMCallback {
    public final String messageId;
    public final CompletionHandler handler;

    public DeleteMessagesCallback(String messageId, CompletionHandler handler) {
        this.messageId = messageId;
        this.handler = handler;
    }

    @Override
    public void onSuccess() {
        // The single ID is wrapped in a one-element list because the payload key messageIDList
        // holds a list of IDs.
        MessageEventDispatcher.dispatch("onMessageDeleted", MapsKt.mapOf(
                TuplesKt.to("messageIDList", CollectionsKt.listOf(messageId))
        ));
        if (handler != null) handler.onSuccess();
    }

    @Override
    public void onError(int code, String desc) {
        if (handler != null) handler.onFailure(code, desc != null ? desc : "");
    }
}
