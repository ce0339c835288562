/*
 * Completes a translation request. A non-null result map is published as an onMessageTranslated
 * event together with the message ID and target language, and then the optional CompletionHandler
 * is told of success. A null map and an SDK error both end in onFailure instead, and neither sends
 * an event.
 */
package io.trtc.tuikit.atomicxcore.impl.message;

import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.impl.common.MessageEventDispatcher;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MessageTranslationCallback implements V2TIMValueCallback {
    public final CompletionHandler callback;
    public final String messageID;
    public final String targetLanguage;

    public MessageTranslationCallback(CompletionHandler completionHandler, String messageID, String targetLanguage) {
        this.callback = completionHandler;
        this.messageID = messageID;
        this.targetLanguage = targetLanguage;
    }

    @Override // com.tencent.imsdk.v2.V2TIMValueCallback
    public final void onSuccess(Object obj) {
        HashMap hashMap = (HashMap) obj;
        CompletionHandler completionHandler = this.callback;
        // A null map is reported as failure code 6017 with a fixed message rather than as an empty
        // translation; without a handler the call simply returns.
        if (hashMap == null) {
            if (completionHandler != null) {
                completionHandler.onFailure(6017, "Translation result is null");
                return;
            }
            return;
        }
        // The map is put into the event as received, so listeners see the same HashMap object the
        // SDK returned.
        MessageEventDispatcher.dispatch("onMessageTranslated", MapsKt.mapOf(new Pair("messageID", this.messageID), new Pair("targetLanguage", this.targetLanguage), new Pair("translatedTextMap", hashMap)));
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }

    @Override // com.tencent.imsdk.v2.V2TIMValueCallback
    public final void onError(int code, String desc) {
        CompletionHandler completionHandler = this.callback;
        if (completionHandler != null) {
            if (desc == null) {
                desc = "";
            }
            completionHandler.onFailure(code, desc);
        }
    }
}
