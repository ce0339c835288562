/*
 * Finishes a message recall. Success publishes an onMessageRecalled event with the message ID and
 * then calls the optional CompletionHandler. An error is forwarded with a null description turned
 * into an empty string, and no event is sent.
 */
package io.trtc.tuikit.atomicxcore.impl.message;

import com.tencent.imsdk.v2.V2TIMCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.impl.common.MessageEventDispatcher;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MessageRecallCallback implements V2TIMCallback {
    public final CompletionHandler callback;
    public final String messageID;

    public MessageRecallCallback(String messageID, CompletionHandler completionHandler) {
        this.messageID = messageID;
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
        // Dispatch happens whether or not a handler was given, and always before onSuccess.
        MessageEventDispatcher.dispatch("onMessageRecalled", MapsKt.mapOf(new Pair("messageID", this.messageID)));
        CompletionHandler callback = this.callback;
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
