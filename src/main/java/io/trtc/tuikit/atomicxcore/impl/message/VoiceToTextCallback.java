/*
 * Handles the speech-to-text result for one voice message. Non-empty text is broadcast as an
 * onVoiceConvertedToText event with the message ID, the requested language and the text, and then
 * the handler succeeds. Null or empty text fails the handler with a fixed code.
 */
package io.trtc.tuikit.atomicxcore.impl.message;

import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.impl.common.MessageEventDispatcher;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class VoiceToTextCallback implements V2TIMValueCallback<String> {
    public final CompletionHandler handler;
    public final String messageId;
    public final String language;

    public VoiceToTextCallback(CompletionHandler handler, String messageId, String language) {
        this.handler = handler;
        this.messageId = messageId;
        this.language = language;
    }

    @Override
    public void onSuccess(String text) {
        // An empty string counts as no result, just like null, so no event is ever sent with blank
        // text.
        if (text != null && !text.isEmpty()) {
            MessageEventDispatcher.dispatch("onVoiceConvertedToText", MapsKt.mapOf(
                    TuplesKt.to("messageID", messageId),
                    TuplesKt.to("language", language),
                    TuplesKt.to("asrText", text)
            ));
            if (handler != null) handler.onSuccess();
        } else {
            // This failure is raised here in the callback, even though the SDK call itself
            // reported success.
            if (handler != null) handler.onFailure(6017, "Conversion result is null");
        }
    }

    @Override
    public void onError(int code, String desc) {
        if (handler != null) handler.onFailure(code, desc != null ? desc : "");
    }
}
