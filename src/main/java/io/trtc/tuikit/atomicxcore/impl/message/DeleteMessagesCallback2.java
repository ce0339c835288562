/*
 * Turns the SDK result of a message deletion into an app-wide event and a CompletionHandler call.
 * On success it dispatches onMessageDeleted with the ID list it was built with, then reports
 * success. On error it only forwards the failure to the handler.
 */
package io.trtc.tuikit.atomicxcore.impl.message;

import com.tencent.imsdk.v2.V2TIMCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.impl.common.MessageEventDispatcher;

import java.util.ArrayList;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class DeleteMessagesCallback2 implements V2TIMCallback {

    public final ArrayList messageIDList;
    public final CompletionHandler handler;

    public DeleteMessagesCallback2(ArrayList messageIDList, CompletionHandler handler) {
        this.messageIDList = messageIDList;
        this.handler = handler;
    }

    @Override
    public void onSuccess() {
        // The event is dispatched before the handler runs, so listeners see the deletion before
        // the caller's completion code does.
        MessageEventDispatcher.dispatch("onMessageDeleted", MapsKt.mapOf(
                TuplesKt.to("messageIDList", messageIDList)
        ));
        if (handler != null) {
            handler.onSuccess();
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        if (handler != null) {
            // A null SDK message becomes an empty string, so a handler never receives null text.
            handler.onFailure(errorCode, errorMessage != null ? errorMessage : "");
        }
    }
}
