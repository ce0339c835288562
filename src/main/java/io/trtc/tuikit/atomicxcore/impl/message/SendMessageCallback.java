/*
 * Relays the SDK's result for sending one message to app-wide events and an optional
 * CompletionHandler. Each event carries the owning input store's conversation ID and the message
 * ID. The success and failure events are dispatched before the handler is called. Progress ticks
 * become events only and never reach the handler.
 */
package io.trtc.tuikit.atomicxcore.impl.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo;
import io.trtc.tuikit.atomicxcore.impl.common.MessageEventDispatcher;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class SendMessageCallback implements V2TIMSendCallback<V2TIMMessage> {

    public final MessageInputStoreImpl owner;
    public final MessageInfo message;
    public final CompletionHandler handler;

    public SendMessageCallback(MessageInputStoreImpl owner, MessageInfo message, CompletionHandler handler) {
        this.owner = owner;
        this.message = message;
        this.handler = handler;
    }

    @Override
    public void onSuccess(V2TIMMessage receiver) {
        MessageEventDispatcher.dispatch("onMessageSendSuccess", MapsKt.mapOf(
                TuplesKt.to("conversationID", owner.getConversationID()),
                TuplesKt.to("messageID", message.getMsgID())
        ));
        if (handler != null) {
            handler.onSuccess();
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // The failure event carries no error code. Only the handler gets the code and text, with
        // null text turned into an empty string.
        MessageEventDispatcher.dispatch("onMessageSendFailed", MapsKt.mapOf(
                TuplesKt.to("conversationID", owner.getConversationID()),
                TuplesKt.to("messageID", message.getMsgID())
        ));
        if (handler != null) {
            handler.onFailure(errorCode, errorMessage != null ? errorMessage : "");
        }
    }

    @Override
    public void onProgress(int progress) {
        // The progress value is forwarded exactly as the SDK reports it, with no scaling or
        // clamping.
        MessageEventDispatcher.dispatch("onMessageSendProgress", MapsKt.mapOf(
                TuplesKt.to("conversationID", owner.getConversationID()),
                TuplesKt.to("messageID", message.getMsgID()),
                TuplesKt.to("progress", progress)
        ));
    }
}
