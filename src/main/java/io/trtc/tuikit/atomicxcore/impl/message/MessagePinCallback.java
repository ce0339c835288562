/*
 * Finishes a pin or unpin request for one message in a group. On success it publishes an
 * onMessagePinned event carrying the message ID, group ID and pin state, then notifies the
 * optional CompletionHandler. On error it only forwards the code and description, so no event is
 * sent.
 */
package io.trtc.tuikit.atomicxcore.impl.message;

import com.tencent.imsdk.v2.V2TIMCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.impl.common.MessageEventDispatcher;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MessagePinCallback implements V2TIMCallback {
    public final CompletionHandler callback;
    public final String groupID;
    public final String messageID;
    public final boolean isPinned;

    public MessagePinCallback(String messageID, String groupID, boolean isPinned, CompletionHandler completionHandler) {
        this.messageID = messageID;
        this.groupID = groupID;
        this.isPinned = isPinned;
        this.callback = completionHandler;
    }

    @Override
    public final void onError(int errorCode, String errorDesc) {
        CompletionHandler callback = this.callback;
        if (callback != null) {
            if (errorDesc == null) {
                errorDesc = "";
            }
            callback.onFailure(errorCode, errorDesc);
        }
    }

    @Override
    public final void onSuccess() {
        // The event is dispatched before the caller's handler runs, and it is dispatched even when
        // no handler was supplied.
        MessageEventDispatcher.dispatch("onMessagePinned", MapsKt.mapOf(new Pair("messageID", this.messageID), new Pair("groupID", this.groupID), new Pair("isPinned", Boolean.valueOf(this.isPinned))));
        CompletionHandler callback = this.callback;
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
